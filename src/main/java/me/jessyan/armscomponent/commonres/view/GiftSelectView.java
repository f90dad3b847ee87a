/*
 * Builds a gift-sending panel from a layout, with a title, a paged gift grid with a page
 * indicator, a count field with minus and plus buttons, and close, purchase-record and send
 * actions. Every button click goes through one listener that branches on the view id and reports
 * close, purchase-record or send to the registered GiftSelectListener. The inner GiftAdapter shows
 * one page of the shared gift list by offsetting each position by the current page times the page
 * size. The click handler and the adapter both read selectedGift: sending needs it to be non-null,
 * and the adapter highlights the cell whose id matches it.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.recyclerview.PageIndicatorView;
import me.jessyan.armscomponent.commonres.view.viewpager.AutoHeightViewPager;
import me.jessyan.armscomponent.commonsdk.entity.Gift;

public class GiftSelectView extends RelativeLayout {

    private TextView title;
    private AutoHeightViewPager viewPager;
    private PageIndicatorView pageIndicator;
    private EditText giftCountEdit;

    /**
     * Gifts per page; the adapter copies this value once, when the adapter is created.
     */
    private int pageSize = 8;
    private boolean autoSelect = true;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Compared by id, not by reference, when cells are highlighted; send is refused while it is
     * null.
     */
    private Gift selectedGift;
    private GiftSelectListener listener;

    public GiftSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both delegate here, so initView runs exactly once per
     * instance.
     */
    public GiftSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public GiftSelectView(Context context) {
        this(context, null);
    }

    /**
     * Field initializers such as clickListener run right after super(...) returns and before this
     * method, so the listener passed to each button is already non-null.
     */
    private void initView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inflater.inflate(R.layout.public_view_gift_send_select, this);
        title = (TextView) findViewById(R.id.tv_title);
        giftCountEdit = (EditText) findViewById(R.id.et_gift_count);
        findViewById(R.id.ibtn_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_purchase_record).setOnClickListener(clickListener);
        findViewById(R.id.ibtn_reduce_count).setOnClickListener(clickListener);
        findViewById(R.id.ibtn_add_count).setOnClickListener(clickListener);
        findViewById(R.id.btn_send).setOnClickListener(clickListener);

        boolean autoSelect = this.autoSelect;
        viewPager = (AutoHeightViewPager) findViewById(R.id.viewPager);
        pageIndicator = (PageIndicatorView) findViewById(R.id.circleIndicator);
    }

    /**
     * One shared handler for all five buttons; it compares the clicked view's id with each layout
     * id.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ibtn_close) {
                if (listener != null) {
                    listener.onCloseClick();
                }

            } else if (i == R.id.tv_purchase_record) {
                if (listener != null) {
                    listener.onPurchaseRecordClick();
                }

            } else if (i == R.id.ibtn_reduce_count) {
                String countStr = giftCountEdit.getText().toString();
                // Empty text is left alone, and a value of 1 is not lowered, so the minus button
                // never takes the count below 1.
                if (!TextUtils.isEmpty(countStr)) {
                    int count = Integer.valueOf(countStr);
                    if (count > 1) {
                        giftCountEdit.setText(String.valueOf(count - 1));
                    }
                }

            } else if (i == R.id.ibtn_add_count) {
                String countStr = giftCountEdit.getText().toString();
                // Empty text counts as 0, so pressing plus on an empty field gives "1".
                int count = 0;
                if (!TextUtils.isEmpty(countStr)) {
                    count = Integer.valueOf(countStr);
                }
                giftCountEdit.setText(String.valueOf(count + 1));

            } else if (i == R.id.btn_send) {
                // The checks run in order: a gift must be selected, the count must not be empty,
                // and it must be above 0. Only then does the listener receive the count and the
                // gift.
                if (selectedGift == null) {
                    ToastUtils.showShort(context.getString(R.string.public_please_select_gift));
                    return;
                }
                String countStr = giftCountEdit.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtils.showShort("礼物数量不能为空~");
                    return;
                }
                int count = Integer.valueOf(countStr);
                if (count <= 0) {
                    ToastUtils.showShort("礼物数量必须大于0~");
                    return;
                }
                if (listener != null) {
                    listener.onSendGift(count, selectedGift);
                }

            }
        }
    };

    /**
     * Keeps the indicator dot in step with the page the ViewPager lands on.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            pageIndicator.setSelectedPage(position);
        }
    };

    public void setOnGiftViewClickListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    public interface GiftSelectListener {
        void onCloseClick();

        void onPurchaseRecordClick();

        void onSendGift(int count, Gift gift);
    }

    /**
     * Pages the outer view's gift list without copying it: each adapter position is turned into an
     * index into mData by adding currentPage * pageSize.
     */
    public class GiftAdapter extends BaseQuickAdapter {

        private int pageSize = GiftSelectView.this.pageSize;
        private int currentPage;


        /**
         * Routes the base adapter's lookups through the page offset, so convert receives the gift
         * for this page and not one from the first page.
         */
        @Override
        @Nullable
        public Object getItem(int position) {
            return getGift(position);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            Gift gift = (Gift) o;
            bindGift(holder, gift);
        }

        /**
         * A null gift leaves the recycled cell as it was. Otherwise it loads the icon and sets the
         * name and price, then sets the selected state explicitly in both branches, so a recycled
         * cell does not keep an old highlight.
         */
        protected void bindGift(BaseViewHolder holder, Gift gift) {
            if (gift != null) {
                ImageView icon = holder.getView(R.id.iv_icon);
                ImageLoader.loadImage(mContext, gift.getIconUrl(), icon);
                holder.setText(R.id.tv_name, gift.getName());
                // Prints the price with no decimals, rounded, so 9.6 shows as "10".
                holder.setText(R.id.tv_price, String.format("%.0f", gift.getPrice()));
                View view = holder.getConvertView();
                if (selectedGift != null && gift.getId() == selectedGift.getId()) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }

        /**
         * With 19 gifts and pageSize 8, pages 0 and 1 give 8 each because 19 > 8 and 19 > 16. Page
         * 2 fails 19 > 24 and gives 19 - 16 = 3.
         */
        @Override
        public int getItemCount() {
            // the last page may hold fewer than pageSize gifts
            if (mData.size() > (currentPage + 1) * pageSize) {
                return pageSize;
            }
            return mData.size() - (currentPage * pageSize);
        }

        /**
         * On page 2 with pageSize 8, position 2 reads mData index 18.
         */
        @Nullable
        public Gift getGift(int position) {
            return (Gift) mData.get(position + currentPage * pageSize);
        }

        /**
         * Passes a layout id of 0 and a null data list to the base adapter.
         */
        protected GiftAdapter() {
            super(0, null);
        }
    }
}
