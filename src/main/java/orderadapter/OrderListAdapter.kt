/*
 * Adapts a fixed list of OrderItem for a ListView. getView reuses or inflates an item_order row
 * and fills its six text views. It adds Chinese labels before the times and order number and a yen
 * sign before the price.
 */
package orderadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralterix.android.moneysavehelper.R
import ordermodel.OrderItem

/**
 * Shows each OrderItem in a row of layout item_order.
 */
class OrderListAdapter(
    private val context: Context,
    private val list: List<OrderItem>,
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): OrderItem = list[position]

    /**
     * The position doubles as the ID, so IDs stay stable only while the list is unchanged.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as is. Every text is set below, so it never shows the previous
        // item's values.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_order, parent, false)
        val item = list[position]
        view.findViewById<TextView>(R.id.tv_order_title)!!.text = item.title
        view.findViewById<TextView>(R.id.tv_order_status)!!.text = item.status
        // A price of "9.90" shows as ￥9.90. The price string is shown as given, without
        // formatting.
        view.findViewById<TextView>(R.id.tv_order_price)!!.text = "￥" + item.price
        view.findViewById<TextView>(R.id.tv_order_create_time)!!.text =
            "下单时间：" + item.createTime
        view.findViewById<TextView>(R.id.tv_order_pay_time)!!.text = "支付时间：" + item.payTime
        view.findViewById<TextView>(R.id.tv_order_no)!!.text = "订单号：" + item.orderNo
        return view
    }
}
