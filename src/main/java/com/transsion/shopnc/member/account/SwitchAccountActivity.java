/*
 * Shows a list of accounts to switch between, with search, an edit mode, an add button and a
 * letter hint popup. onCreate finds the views and attaches listeners for back, edit toggle, search
 * text, search focus and add. onResume calls loadAccounts each time the screen comes to the front.
 * loadAccounts runs AccountListFilter off the main thread and hands its result to
 * AccountListUpdater on the main thread.
 */
package com.transsion.shopnc.member.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.util.TaskRunnable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.account.change.LoginTextWatcher;

import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.LinkedHashMap;
import java.util.List;

public class SwitchAccountActivity extends AppCompatActivity implements SwitchAccountHost {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AccountListAdapter accountAdapter;
    public ImageView backButton;
    public TextView editButton;
    /**
     * LinkedHashMap keeps entries in insertion order when iterated.
     */
    public LinkedHashMap accountMap = new LinkedHashMap();
    public List accountList;
    public EditText searchEdit;
    public FloatingActionButton addButton;
    public PopupWindow letterPopup;
    public View popupView;
    public String keyword;
    public TextView emptyTipView;
    public boolean initialLoad = true;

    public final AccountItemStateHolder helper = new AccountItemStateHolder();

    /**
     * Static, so the activity is passed in explicitly. The popup and its view are created on first
     * use and reused afterwards, so later calls only change the text.
     */
    public static void showLetterHint(SwitchAccountActivity activity, String str) {
        if (activity.letterPopup == null) {
            activity.popupView = activity.getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            // -2 is WRAP_CONTENT for both width and height, and false keeps the popup from taking
            // focus.
            activity.letterPopup = new PopupWindow(activity.popupView, -2, -2, false);
            activity.letterPopup.setOutsideTouchable(true);
        }
        TextView textView = activity.popupView.findViewById(R.id.dialog_letter_hint_textview);
        textView.setText(str);
        // The follow-up work is posted to the decor view's message queue instead of running
        // inline.
        activity.getWindow().getDecorView().post(new TaskRunnable(activity, 19));
    }

    public final void loadAccounts() {
        // The single emitted value "default" is the input that AccountListFilter receives.
        ObservableJust source = new ObservableJust("default");
        AccountListFilter mapper = new AccountListFilter(this);
        source.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountListUpdater(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_account);
        this.recyclerView = (RecyclerView) findViewById(R.id.share_add_contact_recyclerview);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.editButton = (TextView) findViewById(R.id.tvEdit);
        this.searchEdit = (EditText) findViewById(R.id.etSearch);
        this.addButton = (FloatingActionButton) findViewById(R.id.fab_add_account);
        this.emptyTipView = (TextView) findViewById(R.id.tv_empty_tip);
        this.backButton.setOnClickListener(new SwitchAccountBackListener(this));
        this.editButton.setOnClickListener(new EditModeToggleListener(this));
        this.searchEdit.addTextChangedListener(new LoginTextWatcher(this, 2));
        this.searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        this.addButton.setOnClickListener(new AddAccountClickListener(this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here rather than in onCreate rebuilds the list every time the activity resumes.
        loadAccounts();
    }
}
