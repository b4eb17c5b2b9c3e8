/*
 * Shows saved translation records in a RecyclerView, one row per record with source and target
 * headings, texts and flags, four action buttons, a tappable card and an optional ad slot.
 * Headings and flag images come from four lists passed in beside itemList and are read by the same
 * position, so each must hold at least as many entries as itemList. Each bind gives every button
 * and the card a fresh listener object built from this adapter, the row position and, for most of
 * them, the record and holder. A NativeAd assigned to nativeAd appears only in the ad frame of one
 * row.
 */
package app.translate.ui

import ads.nativead.NativeAdHelper
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * itemList is a var that is read by position on every bind, while the four parallel lists are
 * fixed, so a replacement itemList must not be longer than they are.
 */
class TranslateHistoryAdapter(
    val clickListener: ItemActionListener,
    @JvmField var itemList: List<TranslateRecord>,
    val imagesInp: ArrayList<Int>,
    val imagesOut: ArrayList<Int>,
    val headingsInp: ArrayList<String>,
    val headingsOut: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host implements to act on a row; the delete and toggle callbacks also receive
     * the row's actions layout and both arrow images.
     */
    interface ItemActionListener {

        fun onItemSpeak(position: Int, item: TranslateRecord)

        fun onItemCopy(position: Int, item: TranslateRecord)

        fun onItemDelete(position: Int, item: TranslateRecord, actions: LinearLayout, up: ImageView, down: ImageView)

        fun onActionsToggle(actions: LinearLayout, up: ImageView, down: ImageView)

        fun onItemShare(position: Int, item: TranslateRecord)
    }

    /**
     * Holds the views of one row, looked up once when the row is created and reused across binds.
     */
    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound to the looper of the creating thread, so Looper.myLooper() must be non-null there,
         * as it is on the main thread where RecyclerView creates holders.
         */
        val handler = Handler(Looper.myLooper()!!)
        val collapseTask = ClickEnableRunnable(this)

        val headingLeft: TextView = itemView.findViewById(R.id.translatorItemHeadingLeft)
        val textLeft: TextView = itemView.findViewById(R.id.translatorItemTextLeft)
        val headingRight: TextView = itemView.findViewById(R.id.translatorItemHeadingRight)
        val textRight: TextView = itemView.findViewById(R.id.translatorItemTextRight)
        val flagInput: ImageView = itemView.findViewById(R.id.flag_inp)
        val flagOutput: ImageView= itemView.findViewById(R.id.flag_out)
        val deleteButton: ImageView = itemView.findViewById(R.id.deleteTranslateItem)
        val copyButton: ImageView = itemView.findViewById(R.id.copyTranslateItem)
        val shareButton: ImageView = itemView.findViewById(R.id.shareTranslateItem)
        val speakButton: ImageView = itemView.findViewById(R.id.speakTranslateItem)
        val itemCard: View = itemView.findViewById(R.id.cardViewItem)
        val adFrame : CardView = itemView.findViewById(R.id.listAdFrame)
        val actionsLayout : LinearLayout = itemView.findViewById(R.id.actions)
        val arrowUp: ImageView = itemView.findViewById(R.id.arrow_up)
        val arrowDown: ImageView = itemView.findViewById(R.id.arrowDown2)
    }

    /**
     * Null means no row shows an ad, and only rows bound after it is set see a new value.
     */
    @JvmField var nativeAd: NativeAd? = null
    val fadeAnimation = AlphaAnimation(5.0f,0.8f)

    /**
     * Listeners are set again on each bind so that a recycled holder does not keep the position
     * and record of the row it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecordViewHolder

        // The same position indexes all five lists, for example position 2 binds itemList[2] with
        // headingsInp[2], headingsOut[2], imagesInp[2] and imagesOut[2].
        val record = itemList[position]
        holder.headingLeft.text = headingsInp[position]
        holder.textLeft.text = record.translateFromText
        holder.headingRight.text = headingsOut[position]
        holder.textRight.text = record.translateToText
        holder.flagInput.setImageResource(imagesInp[position])
        holder.flagOutput.setImageResource(imagesOut[position])
        holder.deleteButton.setOnClickListener(TranslateItemDeleteClickListener(this, position, record, holder))
        holder.copyButton.setOnClickListener(TranslateItemEditClickListener(this, position, record))
        holder.shareButton.setOnClickListener(TranslateItemClickListener(this, position, record, holder))
        holder.speakButton.setOnClickListener(TranslateItemPlayClickListener(this, position, record, holder))
        holder.itemCard.setOnClickListener(SubItemClickListener(this, holder))

        // The native ad is shown only in the fourth row
        if (nativeAd != null && position == 3) {
            // Inflated with no parent so it is attached only to the ad frame below, and a new view
            // is built on every bind of that row.
            val adMobView =
                LayoutInflater.from(holder.itemView.context).inflate(R.layout.layout_nativead_small, null, false)
            // The root of the ad layout must be a NativeAdView, or this cast throws.
            NativeAdHelper.populateAdView(nativeAd!!, adMobView as NativeAdView)
            holder.adFrame.apply {
                visibility = View.VISIBLE
                // Clearing first keeps a rebind of row 3 from stacking a second ad view.
                removeAllViews()
                addView(adMobView)
            }
        } else {
            // Every other row, including a holder recycled from row 3, hides and empties the frame
            // so the old ad does not reappear elsewhere.
            holder.adFrame.apply {
                visibility = View.GONE
                removeAllViews()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed only for layout params, and RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.translator_record_item, parent, false)
        return RecordViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Only itemList sets the count, so rows beyond it are never bound even if the parallel
        // lists are longer.
        return itemList.size
    }
}
