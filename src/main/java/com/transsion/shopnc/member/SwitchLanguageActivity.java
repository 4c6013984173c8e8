/*
 * Lets the user pick a display language from the languageTitles string array. initView binds views
 * with ButterKnife, creates the adapter, and builds a LanguageBean whose list has one entry per
 * title, with only the entry at select_item marked selected. initData then re-derives
 * selectedIndex from that list, hands the list to the adapter and sets the item click listener.
 * initData needs initView to have run first, because adapter is created only in initView. Every
 * finish reports result -1 to the caller.
 */
package com.transsion.shopnc.member;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import java.util.ArrayList;

public class SwitchLanguageActivity extends GXNewBaseActivity {
    public static final int defaultValue;
    public LanugageListAdapter adapter;
    @BindView(R.id.ivBaseReturn)
    ImageView ivBaseReturn;
    /**
     * Holds the list of languages with their selected flags, built in initView and then passed to
     * the adapter in initData.
     */
    public LanguageBean languageBean;
    public String[] languageTitles;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    public int selectedIndex;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    public int languageType = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    public final void finish() {
        // -1 is Activity.RESULT_OK. Every way of finishing, including the back button, reports OK
        // with no data Intent.
        setResult(-1);
        super.finish();
    }

    @Override
    public final void initData() {
        LanguageBean languageBean = this.languageBean;
        // The loop keeps the last selected index it finds. Because initView marks at most one
        // entry, this normally gives back select_item. Example: with 3 titles and select_item 5,
        // no entry is marked, the loop never assigns, and selectedIndex stays 5.
        if (languageBean != null && languageBean.getLanguageList().size() > 0) {
            for (int i = 0; i < this.languageBean.getLanguageList().size(); i++) {
                if (this.languageBean.getLanguageList().get(i).isSelect()) {
                    this.selectedIndex = i;
                }
            }
        }
        LanguageBean languageBean2 = this.languageBean;
        if (languageBean2 != null && languageBean2.getLanguageList().size() > 0) {
            this.adapter.setNewData(this.languageBean.getLanguageList());
        }
        // The click listener is set even when the list is empty, and it is set after the data is
        // loaded.
        this.adapter.setOnItemClickListener(new LanguageItemClickListener(this));
    }

    @Override
    public final void initView() {
        ButterKnife.bind(this);
        // The indices 0 and 1 let one listener class tell the back button from the confirm button.
        this.ivBaseReturn.setOnClickListener(new LanguageSwitchClickListener(this, 0));
        this.tv_confirm.setOnClickListener(new LanguageSwitchClickListener(this, 1));
        // 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.rv_list.setLayoutManager(linearLayoutManager);
        String[] stringArray = getResources().getStringArray(R.array.languageTitles);
        this.languageTitles = stringArray;
        this.adapter = new LanugageListAdapter(this, stringArray);
        this.rv_list.setAdapter(this.adapter);
        this.selectedIndex = getIntent().getIntExtra("select_item", 0);
        this.languageType = getIntent().getIntExtra("LanguageType", 0);
        this.languageBean = new LanguageBean();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.languageTitles.length; i++) {
            LanguageBean.Language language = new LanguageBean.Language();
            language.setName(this.languageTitles[i]);
            // An entry is selected only when its position equals selectedIndex. An out-of-range
            // select_item therefore leaves every entry unselected.
            language.setSelect(i == this.selectedIndex);
            arrayList.add(language);
        }
        this.languageBean.setLanguageList(arrayList);
    }

    static {
        defaultValue = 0;
    }
}
