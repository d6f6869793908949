package mapper

/**
 * Maps a model of one layer to the model of another, and back.
 */
abstract class Mapper<F, T> {

    abstract fun map(from: F): T

    abstract fun reverseMap(model: T): F

    /**
     * Maps each element; a null list gives an empty one.
     */
    fun mapList(from: List<F>?): List<T> = from.orEmpty().map(::map)
}
