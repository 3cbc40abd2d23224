/*
 * Shows a permission-view screen built from a JSON list of maps passed in as an intent extra.
 * initView parses the list, joins each map's businessUserId into a comma-separated string, and
 * sends that string as the "ids" parameter of a GET request. The response goes to a
 * RuleStatusCallback that is given this activity. start is the entry point, and it stores the JSON
 * under the same extra key that initView reads. Ten PersonRowView rows are bound from the layout.
 */
package com.my.netgroup.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import util.json.JsonUtil;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.view.PersonRowView;

import app.plan.callback.RuleStatusCallback;
import app.ui.base.BaseActivity;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 权限查看
 */
public class RuleLookActivity  extends BaseActivity {
    /**
     * Gson needs this Type because erasure removes the element types from a plain List class at
     * runtime.
     */
    public Type listType;
    public List<SelfHashMap<String, Object>> businessList;
    @BindView(R.id.rv_outpeople1)
    public PersonRowView rvOutpeople1;
    @BindView(R.id.rv_outpeople2)
    public PersonRowView rvOutpeople2;
    @BindView(R.id.rv_outpeople3)
    public PersonRowView rvOutpeople3;
    @BindView(R.id.rv_outpeople4)
    public PersonRowView rvOutpeople4;
    @BindView(R.id.rv_outpeople5)
    public PersonRowView rvOutpeople5;
    @BindView(R.id.rv_outpeople6)
    public PersonRowView rvOutpeople6;
    @BindView(R.id.rv_outpeople7)
    public PersonRowView rvOutpeople7;
    @BindView(R.id.rv_outpeople8)
    public PersonRowView rvOutpeople8;
    @BindView(R.id.rv_outpeople9)
    public PersonRowView rvOutpeople9;
    @BindView(R.id.rv_outpeople10)
    public PersonRowView rvOutpeople10;

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_look_rule;
    }

    @Override
    public void initView() {
        toolbar.setTitle("权限查看");

        // The anonymous TypeToken subclass keeps the full generic type so that JsonUtil can build
        // SelfHashMap elements.
        listType = new TypeToken<List<SelfHashMap<String, Object>>>(){}.getType();
        businessList = JsonUtil.fromJson(getIntent().getStringExtra("selfhashmap"),listType);


        HttpParams params = new HttpParams();

        // Every id is followed by a comma. For example, ids 7 and 9 give "7,9,".
        String ids ="";
        for(SelfHashMap<String,Object>map:businessList){
            ids+= map.getAllString("businessUserId") + ",";
        }


        // Cutting off the last character drops the trailing comma, so "7,9," becomes "7,9". The
        // list must hold at least one map, because an empty string would make the end index -1.
        params.put("ids", ids.substring(0, ids.length() -1));

        new GetRequest("http://api.example/order/v1/tmsOrderBusinessRelation/businesslist")
                .params(params)
                .execute(new RuleStatusCallback(this, this, true));
    }

    @Override
    public void initData() {

    }

    /**
     * The JSON string goes under the key "selfhashmap", which initView reads back. context must be
     * an Activity.
     */
    public static void start(Activity context,String mSelfHashMap) {
        Intent intent = new Intent(context, RuleLookActivity.class);
        intent.putExtra("selfhashmap",mSelfHashMap);
        context.startActivity(intent);
    }
}
