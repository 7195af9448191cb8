/*
 * Shows a red packet list with two tabs. initData fills the list with ten "S" entries and hands
 * them to a RedBoxListAdapter in mode 0. Tapping a tab recolors both tab labels and passes 0 or 1
 * to the adapter's show method.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.RedBoxListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyRedBoxActivity extends BaseActivity {

    @Bind(R.id.tvShouHongBao)
    TextView tvShouHongBao;
    @Bind(R.id.tvHongBaoYuE)
    TextView tvHongBaoYuE;
    @Bind(R.id.tvWeiShiYong)
    TextView tvWeiShiYong;
    @Bind(R.id.tvYiShiYong)
    TextView tvYiShiYong;
    @Bind(R.id.list_item)
    ListView listItem;
    /**
     * Filled only in initData; every entry is the same string, and the count is fixed at ten.
     */
    private List<String> strings = new ArrayList<>();

    private RedBoxListAdapter redBoxListAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_red_box);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        for (int i = 0; i < 10; i++) {
            strings.add("S");
        }
        // redBoxListAdapter is assigned only here, so a tab tap that comes before initData runs
        // would find it null.
        redBoxListAdapter = new RedBoxListAdapter(this, strings, 0);
        listItem.setAdapter(redBoxListAdapter);
    }

    @OnClick({R.id.rlBack, R.id.tvWeiShiYong, R.id.tvYiShiYong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvWeiShiYong:
                // The tapped tab takes the eaaf23 color resource and the other tab takes ffffff,
                // so only one tab is highlighted at a time.
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                tvYiShiYong.setTextColor(getResources().getColor(R.color.ffffff));
                // tvWeiShiYong passes 0, the same mode the adapter was created with; tvYiShiYong
                // passes 1.
                redBoxListAdapter.show(0);
                break;
            case R.id.tvYiShiYong:
                tvYiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.ffffff));

                redBoxListAdapter.show(1);
                break;
        }
    }
}
