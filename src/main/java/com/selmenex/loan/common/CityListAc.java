/*
 * Shows a list of provinces or cities and returns the user's choice to the calling screen. The
 * intent action picks the mode. In a province mode, tapping a row opens a second instance of this
 * screen in the matching city mode, carrying the chosen province. In a city mode, the city id and
 * name are written into the passed AddressInfo, which is returned as the result. When the child
 * city screen returns RESULT_OK for request code 0, the province screen passes that result on and
 * finishes, so its own caller receives the full address.
 */
package com.selmenex.loan.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.config.Constant;
import com.selmenex.loan.model.adapter.CityListAdapter;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.model.bean.AddressInfo;
import com.selmenex.store.Store;
import com.selmenex.store.datebase.DBHelper;
import com.selmenex.store.datebase.DbManager;
import com.selmenex.store.greendao.bean.Provinces;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.city.CityLetterView;
import com.selmenex.widgets.city.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省份，城市列表界面
 */
@NBSInstrumented
public class CityListAc extends BaseAc {
	/**
	 * Rows are maps read by their keys "code", "name" and "spell". The list stays null in city
	 * mode when no EXTRA_DATA arrives, and then initListView shows nothing.
	 */
	private ArrayList<HashMap<String, String>> cityList;

	private CityListAdapter adapter;

	/**
	 * The intent action decides both the data source in onCreate and what a row tap does.
	 */
	private String action;
	private CityLetterView letterView;
	private StickyListHeadersListView listView;
	private DbManager dbManager;
	/**
	 * Keys are upper-cased first letters of "spell", and values are the position of the first row
	 * of that group; the map is rebuilt on each initListView.
	 */
	private HashMap<String, Integer> letterIndexMap;// 存放列表中首字母的位置
	/**
	 * The province passed in from the province screen in city modes; its city fields are filled in
	 * and it is sent back as the result.
	 */
	private AddressInfo selectedAddress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(CityListAc.class.getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_city_list);
        dbManager = new DbManager(getApplicationContext());
		action = getIntent().getAction();
		if ("ACTION_PROVINCE".equals(action)) {
			setTitle("省份列表",true);
			// ACTION_CITY calls the same query with a province id where this passes "0".
			cityList = dbManager.queryCiytAllData("0");// 获取所有的省份信息
		}else if ("ACTION_CITY".equals(action)) {
			selectedAddress = (AddressInfo)getIntent().getSerializableExtra("EXTRA_DATA");
			if (selectedAddress != null) {
				setTitle(selectedAddress.getProvincesName()+"城市列表");
				cityList = dbManager.queryCiytAllData(selectedAddress.getProvincesId());
			}
		}else if ("ACTION_BANK_PROVINCE".equals(action)) {
			setTitle("省份列表",true);
			// The preference defaults to "0" when it was never set. When it differs from
			// Constant.invalidCode, it is stored first and the province request (identity code 1)
			// is sent, and onCreate returns without building the list. On later opens the
			// preference matches, so the local table is read instead.
			if (!Store.getPreferenceString(this,"BANK_CARD_CITY_VERSION","0").equals(Constant.invalidCode)) {
				Store.setPreferenceString(this,"BANK_CARD_CITY_VERSION",Constant.invalidCode);
				getData20("省份城市列表银行卡使用", null, 1);
				NBSAppInstrumentation.activityCreateEndIns();
				return;
			}else {
				cityList = DBHelper.getInstance().getProvinceInfoList();// 获取所有的省份信息
				// An empty local table also triggers the request; initListView below then returns
				// early, and the list appears once the response arrives.
				if (ArraysUtils.isListSizeZero(cityList)) {
					getData20("省份城市列表银行卡使用", null, 1);
				}
			}
		}else if ("ACTION_BANK_CITY".equals(action)) {
			selectedAddress = (AddressInfo)getIntent().getSerializableExtra("EXTRA_DATA");
			if (selectedAddress != null) {
				setTitle(selectedAddress.getProvincesName()+"城市列表",true);
				cityList = DBHelper.getInstance().getCityInfoList(selectedAddress.getProvincesId());
			}
		}
		// Does nothing when cityList is null or empty.
		initListView();
		
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onSuccessResultHttpData(int identityCode, Object results) {
		super.onSuccessResultHttpData(identityCode, results);
		// Identity code 1 is the province request from onCreate. The response is saved to the
		// database and then read back, so the rows have the same map shape as on the local path.
		if (identityCode == 1) {
			List<Provinces> cityLists = (List<Provinces>)results;
			DBHelper.getInstance().updateAllProvinces(cityLists);// 刷新省份城市数据
			cityList = DBHelper.getInstance().getProvinceInfoList();
			dismissProgressDialog();
			initListView();
		}
	}

	@Override
	public void onResponsFinished(int identityCode) {
		downRuningNetworkAskNum();
	}

	/**
	 * 初始化ListView
	 */
	private void initListView() {
		if (ArraysUtils.isListSizeZero(cityList)) {
			return;
		}
			
        buildLetterIndex(cityList);	
		
		// The views are looked up here rather than in onCreate because this may first run after a
		// network response; each call replaces the adapter and the listeners.
		listView = (StickyListHeadersListView)findViewById(R.id.lv_city);
		letterView = (CityLetterView)findViewById(R.id.view_latter);
		letterView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		adapter = new CityListAdapter(this, cityList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				if ("ACTION_PROVINCE".equals(action)) {
					// The click position is used directly as an index into cityList, so the
					// adapter rows must keep the list's order.
					HashMap<String, String> cityInfo = cityList.get(position);
					AddressInfo addressInfo = new AddressInfo();
					addressInfo.setProvincesId(cityInfo.get("code"));
					addressInfo.setProvincesName(cityInfo.get("name"));
					
					Intent intent = new Intent();
					intent.setClass(CityListAc.this, CityListAc.class);
					intent.putExtra("EXTRA_DATA", addressInfo);
					// Request code 0 links the child screen's result to onActivityResult below.
					startCityActivity(CityListAc.this,"ACTION_CITY",addressInfo);
				}else if ("ACTION_CITY".equals(action)) {
					// With no selectedAddress, the result is still RESULT_OK but its extra is
					// null.
					if (selectedAddress != null) {
						HashMap<String, String> cityInfo = cityList.get(position);
						selectedAddress.setCityId(cityInfo.get("code"));
						selectedAddress.setCityName(cityInfo.get("name"));
					}
					
					Intent intent = new Intent();
				    intent.putExtra("EXTRA_DATA", selectedAddress);
				    setResult(RESULT_OK,intent);
				    finish();
				}else if ("ACTION_BANK_PROVINCE".equals(action)) {
					HashMap<String, String> cityInfo = cityList.get(position);
					AddressInfo addressInfo = new AddressInfo();
					addressInfo.setProvincesId(cityInfo.get("code"));
					addressInfo.setProvincesName(cityInfo.get("name"));
					
					Intent intent = new Intent();
					intent.setClass(CityListAc.this, CityListAc.class);
					intent.putExtra("EXTRA_DATA", addressInfo);
					// The bank variant uses the DBHelper-backed city list in the child screen
					// instead of dbManager.
					startCityActivity(CityListAc.this,"ACTION_BANK_CITY",addressInfo);
				}else if ("ACTION_BANK_CITY".equals(action)) {
					if (selectedAddress != null) {
						HashMap<String, String> cityInfo = cityList.get(position);
						selectedAddress.setCityId(cityInfo.get("code"));
						selectedAddress.setCityName(cityInfo.get("name"));
					}
					
					Intent intent = new Intent();
				    intent.putExtra("EXTRA_DATA", selectedAddress);
				    setResult(RESULT_OK,intent);
				    finish();
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}
	
	/**
	 * Example: the spells "anhui", "aomen", "beijing" give A→0 and B→2. Rows with a null or empty
	 * spell are skipped and do not end a group.
	 */
	private void buildLetterIndex(ArrayList<HashMap<String, String>> list) {
		letterIndexMap = new HashMap<String, Integer>();
		String firLet = null;
		for (int i = 0; i < list.size(); i++) {
			String city = list.get(i).get("spell");
			if (StringUtil.isEmptyOrNull(city)) {
				continue;
			}
			// Only the first character is kept, upper-cased, so "beijing" and "Baoding" both fall
			// under B.
			city = city.substring(0, 1).toUpperCase();
			// 如果这是本组的第一个字母
			if (i == 0 || !city.equals(firLet)) {
				letterIndexMap.put(city, i);
				firLet = city;
			}
		}
	}
	
	/**
	 * Scrolls the list so that the first row of the touched letter is at the top; letters with no
	 * entry in the map are ignored.
	 */
	private class LetterListViewListener implements CityLetterView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(String s) {
			if (letterIndexMap.get(s) != null) {
				int pos = letterIndexMap.get(s);
				listView.setSelectionFromTop(pos, 0);
			}
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	LogManager.debug("CityListAc", "   onActivityResult  requestCode:"+requestCode+"  resultCode:"+resultCode+"  data:"+data);
    	
    	// Only startCityActivity uses request code 0. Forwarding the child's data and finishing
    	// lets the completed address reach whoever opened this province screen.
    	if (resultCode == RESULT_OK && requestCode == 0 ) {
			setResult(RESULT_OK,data);
			finish();
		}
    }
	   
	/**
	 * The EXTRA_DATA extra is added only when addressInfo is not null.
	 */
	private void startCityActivity(Context mContext, String action, AddressInfo addressInfo){
		Intent intent = new Intent(mContext, CityListAc.class);
		intent.setAction(action);
		if(addressInfo!=null) {
			intent.putExtra("EXTRA_DATA", addressInfo);
		}
		startActivityForResult(intent, 0);
	}

	/**
	 * This override and the lifecycle overrides below only wrap the base behaviour with tracing
	 * calls.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,CityListAc.class.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(CityListAc.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(CityListAc.class.getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(CityListAc.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(CityListAc.class.getName());
		super.onStop();
	}
}
