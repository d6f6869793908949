package com.zenrelin.settings;

// Attribute ids of a styleable: one framework attribute followed by three app attributes.
public abstract class SettingsStyleables {
    /**
     * Order matters, because styled attribute values are read back by their position in this
     * array.
     */
    public static final int[] attrs = new int[4];
    static {
        attrs[0] = 16843233;
        attrs[1] = 2130969539;
        attrs[2] = 2130969540;
        attrs[3] = 2130969541;
    }

    /** The same styleable as this build's aapt numbers it (res/values/attrs_settings.xml). */
    public static final int[] SettingButtonStyleable = com.zenrelin.china.R.styleable.SettingButtonView;
}
