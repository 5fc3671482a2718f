package Pl

internal class A_2(bufferWithData: DoubleArray) : M0_2<DoubleArray>() {
    private var a = bufferWithData
    private var b: Int = bufferWithData.size

    init {
        // Guarantees at least 10 slots; the element count still starts at the seeded array's
        // length.
        b(10)
    }

    // Grows the buffer to at least twice its current size
    override fun b(requiredCapacity: Int) {
        // For example, size 10 and required 11 grows to 20.
        if (a.size < requiredCapacity) a = a.copyOf(maxOf(requiredCapacity, a.size * 2))
    }

    override fun d(): Int = b

    fun e(value: Double) {
        b()
        a[b++] = value
    }

    /**
     * Trimmed to the element count, so spare capacity never leaks out.
     */
    override fun a(): DoubleArray = a.copyOf(d())
}
