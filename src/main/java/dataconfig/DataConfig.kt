package dataconfig

/** The data configuration that the data config repository is built with. */
class DataConfig
