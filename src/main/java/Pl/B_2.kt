/*
 * Serializes a DoubleArray element by element with Double's serializer. Decoding appends each
 * value to an A_2 builder, which grows its buffer as needed, and encoding writes the elements in
 * index order.
 */
package Pl

import kotlinx.serialization.builtins.serializer

internal object B_2 :
    O0_2<Double, DoubleArray, A_2>(Double.serializer()), kotlinx.serialization.KSerializer<DoubleArray> {
    override fun r(): DoubleArray = DoubleArray(0)

    // Number of elements in the array
    override fun DoubleArray.e(): Int = size

    // Builder seeded with the array's contents
    override fun DoubleArray.k(): A_2 = A_2(this)

    override fun h(
        decoder: kotlinx.serialization.encoding.CompositeDecoder,
        index: Int,
        builder: A_2,
        checkIndex: Boolean
    ) {
        // Values are appended in decode order; index identifies the element to the decoder, not
        // its slot in the builder.
        builder.e(decoder.decodeDoubleElement(descriptor, index))
    }

    override fun u(
        encoder: kotlinx.serialization.encoding.CompositeEncoder,
        content: DoubleArray,
        size: Int
    ) {
        // Only the first size elements are written, each under its own index.
        for (i in 0 until size) encoder.encodeDoubleElement(descriptor, i, content[i])
    }
}
