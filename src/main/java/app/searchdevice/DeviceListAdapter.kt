/*
 * Feeds a RecyclerView with BLE devices, one text row each. addItem drops devices with no name and
 * any device whose MAC address is already listed. It then re-sorts the whole list with the stored
 * comparator and redraws every row. Binding reads rows by position from the same data list that
 * addItem and clearItem change.
 */
package app.searchdevice

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvalia.aicloud_speech_transcriber.R
import com.torsatec.penblesdk.entity.BleDevice
import java.util.ArrayList
import java.util.Comparator

class DeviceListAdapter(val onItemCLickListener: OnAdapterItemClickListener) : RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {
    val LOGTAG = DeviceListAdapter::class.java.simpleName

    /**
     * Applied to the whole list after each insertion, so a row's position can shift whenever a
     * device is added.
     */
    private val scanResultComparator:Comparator<BleDevice> = RssiComparator()

    val data = ArrayList<BleDevice>()

    // shows the device name followed by the last 3 characters of its serial number
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeviceListAdapter.ViewHolder, position: Int) {
        val device = data[position]
        // A serial of three characters or fewer appends nothing; for example, the serial "SN48213"
        // appends "213" to the name.
        holder.nameView.text = device.name + if (TextUtils.isEmpty(device.serialNumber) || device.serialNumber.length <= 3) "" else device.serialNumber.substring(device.serialNumber.length - 3)
        holder.itemView.tag = position
        // The listener is given the position at bind time; because addItem redraws every row after
        // sorting, each row is bound again with its new position.
        holder.itemView.setOnClickListener(DeviceItemClickListener(this, position))
    }

    // total number of cells
    override fun getItemCount(): Int {
        return data.size
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_blue_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ble_device, parent, false)
        return ViewHolder(view);
    }

    fun addItem(bleDevice: BleDevice) {
        //过滤无名称的设备
        if (TextUtils.isEmpty(bleDevice.name)) {
            return
        }
        for (device in data) {
            //判断是否重复
            if (bleDevice.macAddress == device.macAddress) {
                return
            }
        }
        data.add(bleDevice)
        // Sorting can move any row, so the whole list is reported as changed rather than as a
        // single insertion.
        data.sortWith(scanResultComparator)
        Log.d(LOGTAG, "addItem: $data")
        notifyDataSetChanged()
    }

    fun clearItem(){
        // The size is read before clearing, since afterwards it would be zero and the reported
        // removal range would be empty.
        val size = this.data.size
        data.clear()
        notifyItemRangeRemoved(0,size)
    }


    interface OnAdapterItemClickListener {
        fun onItemClick(position: Int, bleDevice: BleDevice?)
    }
}
