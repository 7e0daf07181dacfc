package tao.jd.hdcp.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.event.SouSuoBus;
import tao.jd.hdcp.main.event.SouSuoFinshBus;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.SouSuoPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.view.SousuoPop;

/**
 * Search input: a keyword with its Taobao suggestions, the hot words of the home data (extra "dara",
 * when loaded), the search history and the search source (intranet or whole net, kept by SouSuoPre); a search
 * opens SouSuoResultActivity and closes the result screens of earlier searches (SouSuoFinshBus).
 */
public class SouSuoActivty extends FatherActivity1 implements View.OnClickListener, TextWatcher,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, SousuoPop.SearchSourceSelect {
    private EditText edtSearch;
    private TextView tvSource;
    private ListView lvAssociation;
    private View linerHistory;
    private ArrayAdapter<String> associationAdapter;
    private ArrayAdapter<String> historyAdapter;
    private SouSuoPre pre;
    private boolean inner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        EventBus.getDefault().register(this);
        pre = new SouSuoPre(this, this);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        tvSource = (TextView) findViewById(R.id.tv_source);
        lvAssociation = (ListView) findViewById(R.id.lv_association);
        linerHistory = findViewById(R.id.liner_history);
        associationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvAssociation.setAdapter(associationAdapter);
        lvAssociation.setOnItemClickListener(this);
        historyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView lvHistory = (ListView) findViewById(R.id.lv_history);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener(this);
        MainHomeObj dara = getIntent().getParcelableExtra("dara");
        GridView gridHot = (GridView) findViewById(R.id.grid_hot);
        if (dara != null && dara.getSoso() != null) {
            gridHot.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dara.getSoso()));
            gridHot.setOnItemClickListener(this);
        } else {
            findViewById(R.id.tv_hot).setVisibility(View.GONE);
            gridHot.setVisibility(View.GONE);
        }
        showHistory();
        setSource(pre.getSourceSelect());
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.tv_sousuo).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        tvSource.setOnClickListener(this);
    }

    private void showHistory() {
        List<String> history = pre.getHistotyData();
        historyAdapter.clear();
        if (history != null) {
            historyAdapter.addAll(history);
        }
    }

    private void setSource(boolean inner) {
        this.inner = inner;
        pre.saveSourceSelect(inner);
        tvSource.setText(inner ? "内网" : "全网");
    }

    private void search(String keyStr) {
        if (!CommonUtils.isNUll(keyStr)) {
            EventBus.getDefault().post(new SouSuoFinshBus(keyStr));
        }
        pre.startSou(keyStr, inner, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_sousuo:
                search(edtSearch.getText().toString());
                break;
            case R.id.tv_clear:
                pre.clearHistory();
                showHistory();
                break;
            case R.id.tv_source:
                SousuoPop pop = new SousuoPop(this);
                pop.setSourceSelect(this);
                pop.showPop(v);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        search(edtSearch.getText().toString());
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        search((String) parent.getItemAtPosition(position));
    }

    @Override
    public void selectWholeNet() {
        setSource(false);
    }

    @Override
    public void selectIntranet() {
        setSource(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** A keyword shows its suggestions in place of the hot words and history. */
    @Override
    public void afterTextChanged(Editable s) {
        String keyStr = s.toString().trim();
        lvAssociation.setVisibility(keyStr.isEmpty() ? View.GONE : View.VISIBLE);
        linerHistory.setVisibility(keyStr.isEmpty() ? View.VISIBLE : View.GONE);
        if (!keyStr.isEmpty()) {
            pre.getAssociation(keyStr);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateUI(int what, int i, Object obj) {
        if (what == SouSuoPre.ASSOCIATION) {
            associationAdapter.clear();
            associationAdapter.addAll((List<String>) obj);
        }
    }

    /** A search was made (and kept in the history) from here or elsewhere. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(SouSuoBus event) {
        showHistory();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
