/*
 * Fills a grid or list of gift choices, one inflated row per GiftVO, showing its image, name and
 * formatted price. Rows are reused through the holder stored in each view's tag. The money-unit
 * suffix is read from resources once and kept in a static field, so every instance shares it.
 */
package com.daldarix.app.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.live.ui.vo.GiftVO;
import com.daldarix.app.util.MoneyUtil;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.List;

public class GiftPageAdapter extends BaseAdapter {
    private Context mContext;
    private List<GiftVO> dataList;
    private LayoutInflater infalter;
    /**
     * Shared by every instance. It stays empty until the first getView call fills it.
     */
    private static String UNIT_MONEY;

    public GiftPageAdapter(Context context, List<GiftVO> list) {
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftItemHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params from XML are not applied.
            convertView = infalter.inflate(R.layout.live_dialog_gift_donate_item, null);
            holder = new GiftItemHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(holder);
        } else {
            // A recycled row already has its holder in the tag from the inflate branch, so
            // findViewById runs only once per row view.
            holder = (GiftItemHolder) convertView.getTag();
        }
        // Loaded lazily because a Context is needed. After the first load the check is skipped for
        // the rest of the process.
        if (StringUtils.isEmpty(UNIT_MONEY)) {
            UNIT_MONEY = mContext.getString(R.string.unit_money);
        }

        GiftVO giftVO = dataList.get(position);

        ImageViewUtils.displayImg(giftVO.imgUrl, holder.image);
        holder.name.setText(giftVO.name);
        // The formatted amount comes first and the unit is appended, for example the formatted
        // price followed by the unit-money string.
        holder.price.setText(MoneyUtil.formatMoney(giftVO.price) + UNIT_MONEY);

        return convertView;
    }

    class GiftItemHolder {
        public ImageView image;
        public TextView name;
        public TextView price;
    }
}
