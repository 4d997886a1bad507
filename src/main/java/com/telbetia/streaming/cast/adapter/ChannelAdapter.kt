/*
 * RecyclerView adapter that shows a list of Asset items as text rows, styles each row as selected
 * or not from its isSelected flag, and passes row taps to an optional listener. Each holder keeps
 * the asset and listener from its last bind, so a tap reports the holder's current adapter
 * position along with that asset.
 */
package com.telbetia.streaming.cast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset

class ChannelAdapter(private val channels : ArrayList<Asset>) : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

    /**
     * Each holder copies this at bind time, so setting it after rows are bound only affects rows
     * bound later.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(index: Int, channel: Asset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_channel, parent, false)
        return ChannelHolder(v)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        holder.bind(channels[position],listener)
    }

    class ChannelHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        private var view: View = v
        private var channel: Asset? = null
        private var listener: OnItemClickListener? = null

        init {
            // The click listener is set once when the holder is created; bind only swaps the asset
            // and listener it reports.
            v.setOnClickListener(this)
        }

        fun bind(channel: Asset,listener: OnItemClickListener?) {
            this.channel = channel
            this.listener = listener
            view.findViewById<TextView>(R.id.tv_title).text = channel.name
            // Both branches set colour and background, because recycled holders would otherwise
            // keep the previous row's style.
            if(channel.isSelected){
                view.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(view.context,R.color.white))
                view.findViewById<TextView>(R.id.tv_title).background = ContextCompat.getDrawable(view.context,R.drawable.bg_channel_selector_selected)
            }else{
                view.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(view.context,R.color.primaryText))
                view.findViewById<TextView>(R.id.tv_title).background = ContextCompat.getDrawable(view.context,R.drawable.bg_channel_selector_not_selected)
            }
        }

        override fun onClick(v: View?) {
            // Before the first bind, channel is null, so a tap does nothing.
            channel?.let {
             // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder has no
             // current position, and it is passed on unchecked.
             listener?.onClick(adapterPosition,it)
            }
        }
    }

}
