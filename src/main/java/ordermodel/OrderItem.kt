package ordermodel

/**
 * One row of the order list.
 */
data class OrderItem(
    val title: String,
    val price: String,
    val createTime: String,
    val payTime: String,
    val orderNo: String,
    val status: String,
)
