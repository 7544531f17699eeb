/*
 * Shows a list anchored to the bottom of the screen in which the user drills down from province to
 * city to county, loading each level from the DbManager and sending the picked address back to the
 * caller. The action field records which level is on screen. The show*Tab helpers set it, item
 * clicks branch on it, and the adapter reads it to decide which row gets the check mark.
 * currentItems is always the list the adapter displays, so every level change replaces it and
 * passes the same list to setItems. Picking a county, or the iv_okbtn handler, puts the
 * AddressInfo into the result Intent under "EXTRA_DATA" with RESULT_OK and finishes.
 */
package com.selmenex.loan.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.model.bean.AddressInfo;
import com.selmenex.store.datebase.DbManager;
import com.selmenex.utils.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class CityListDialogAc extends BaseAc implements View.OnClickListener{

	/**
	 * Built on the application context in onCreate and used for every province, city and county
	 * lookup.
	 */
	private DbManager dbManager;
	private CityListAdapter cityAdapter;
	/**
	 * Holds "ACTION_PROVINCE", "ACTION_CITY" or "ACTION_COUNTY". Only onCreate and the three
	 * show*Tab methods assign it.
	 */
	private String action;
	private TextView provinceTab,cityTab,countyTab;
	private TextView provinceLine,cityLine,countyLine;
	private TextView okButton;
	private ListView listView;
	/**
	 * Collects the selection one level at a time. It is created in initViews, so it is null only
	 * before that call.
	 */
	private AddressInfo addressInfo;
	/**
	 * Each row is read through its "code" and "name" keys. A ListView position indexes straight
	 * into this list.
	 */
	private ArrayList<HashMap<String, String>> currentItems;
	@Override
	protected void onCreate(Bundle bundle) {
		NBSTraceEngine.startTracing(CityListDialogAc.class.getName());
		super.onCreate(bundle);
		setContentView(R.layout.ac_citylistdialog);
		hideTitleBar();
		// Full width, height fitted to the content and bottom gravity make the activity sit at the
		// bottom of the screen like a dialog.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.BOTTOM);
		dbManager = new DbManager(getApplicationContext());
		// The provinces are loaded before initViews because the adapter is built from currentItems
		// there.
		currentItems = dbManager.queryAllProvince();
		action = "ACTION_PROVINCE";
		initViews();
		NBSAppInstrumentation.activityCreateEndIns();
	};
	
	/**
	 * Starts on the province tab with the city and county tabs hidden. They only appear when
	 * showCityTab or showCountyTab runs after a level above has been picked.
	 */
	private void initViews(){
		provinceTab = (TextView) findViewById(R.id.tv_province);
		provinceLine = (TextView) findViewById(R.id.line_province);
		cityTab = (TextView) findViewById(R.id.tv_city);
		cityLine = (TextView) findViewById(R.id.line_city);
		countyTab = (TextView) findViewById(R.id.tv_county);
		countyLine = (TextView) findViewById(R.id.line_county);
		okButton = (TextView) findViewById(R.id.iv_okbtn);
		okButton.setEnabled(false);
		// Must run after all six tab and line views have been found, since showProvinceTab touches
		// each of them.
		showProvinceTab();
		cityTab.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(cityTab, View.INVISIBLE);
		countyTab.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(countyTab, View.INVISIBLE);
		
		provinceTab.setOnClickListener(this);
		cityTab.setOnClickListener(this);
		countyTab.setOnClickListener(this);
		okButton.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.lv_city);
		cityAdapter = new CityListAdapter(this, currentItems);
		listView.setAdapter(cityAdapter);
		// Starts empty, so on the first draw every check-mark comparison in getView is against
		// null and no row is marked.
		addressInfo = new AddressInfo();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				if ("ACTION_PROVINCE".equals(action)) {	//点击省，跳转到城市
					// Picking a province clears the city and county fields. For example, province
					// A, then city X, then back to pick province B leaves cityId null, so the
					// county tab's click does nothing until a new city is picked.
					HashMap<String, String> map = currentItems.get(position);
					addressInfo.setProvincesId(map.get("code"));
					addressInfo.setProvincesName(map.get("name"));
					addressInfo.setCityId(null);
					addressInfo.setCityName(null);
					addressInfo.setCountyId(null);
					addressInfo.setCountyName(null);
					LogManager.debug("CityListDialogAc", "省份  "+addressInfo.getProvincesName()+"  "+addressInfo.getProvincesId());
					// showCityTab runs before setItems so the redraw already sees "ACTION_CITY"
					// and compares rows against the city id rather than the province id.
					currentItems = dbManager.queryCitysByProvince(map.get("code"));
					provinceTab.setText(map.get("name"));
					// Resets the city tab label to placeholder text until a city is picked.
					cityTab.setText("请选择");
					showCityTab();
					cityAdapter.setItems(currentItems);
					
				}else if("ACTION_CITY".equals(action)){//点击城市，跳转到县
					// Loads the counties of the chosen city and shows the city name on the city
					// tab.
					HashMap<String, String> map = currentItems.get(position);
					addressInfo.setCityId(map.get("code"));
					addressInfo.setCityName(map.get("name"));
					currentItems = dbManager.queryCountyByCity(map.get("code"));
					cityTab.setText(map.get("name"));
					showCountyTab();
					cityAdapter.setItems(currentItems);
				}else if("ACTION_COUNTY".equals(action)){//点击县，返回所选地址
					// The county is the last level, so the address is complete here: it is
					// returned and the activity closes.
					HashMap<String, String> map = currentItems.get(position);
					addressInfo.setCountyId(map.get("code"));
					addressInfo.setCountyName(map.get("name"));
					// putExtra accepts an object only if it is Serializable or Parcelable, so
					// AddressInfo must stay one of these.
					Intent data = new Intent();
					data.putExtra("EXTRA_DATA", addressInfo);
					setResult(RESULT_OK, data);
					finish();
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}



	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// Tab clicks always re-query the database instead of reusing a list. The city and county
		// cases act only when the level above has an id, so tapping the county tab before a city
		// is picked leaves the list unchanged.
		switch (view.getId()) {
		case R.id.tv_province:
			// addressInfo is kept, so the province picked earlier shows its check mark again.
			showProvinceTab();
			currentItems = dbManager.queryAllProvince();
			cityAdapter.setItems(currentItems);
			break;
		case R.id.tv_city:
			if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getProvincesId())) {
				showCityTab();
				currentItems = dbManager.queryCitysByProvince(addressInfo.getProvincesId());
				cityAdapter.setItems(currentItems);
			}
			break;
		case R.id.tv_county:
			if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getCityId())) {
				showCountyTab();
				currentItems = dbManager.queryCountyByCity(addressInfo.getCityId());
				cityAdapter.setItems(currentItems);
			}
			break;
		case R.id.iv_canclebtn:
			finish();
			break;
		// Returns addressInfo as it stands, which may still have null city or county fields.
		case R.id.iv_okbtn:
			Intent data = new Intent();
			data.putExtra("EXTRA_DATA", addressInfo);
			setResult(RESULT_OK, data);
			finish();
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only reports the key to instrumentation, then defers to default handling. Leaving with
		// Back therefore returns RESULT_CANCELED unless setResult was already called.
		NBSActionInstrumentation.onKeyDownAction(keyCode, CityListDialogAc.class.getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * These lifecycle overrides only wrap the super calls with tracing calls, so the platform
	 * behaviour is unchanged.
	 */
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(CityListDialogAc.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(CityListDialogAc.class.getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(CityListDialogAc.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(CityListDialogAc.class.getName());
		super.onStop();
	}

	/**
	 * 设置省标签被点击后的状态
	 */
	private void showProvinceTab(){
		// Each show*Tab method sets action, then marks one tab selected and shows only its
		// underline. The city and county tabs are never hidden here, so once shown they stay
		// visible.
		action = "ACTION_PROVINCE";
		provinceTab.setSelected(true);
		provinceLine.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(provinceLine, View.VISIBLE);
		
		cityTab.setSelected(false);
		cityLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(cityLine, View.INVISIBLE);
		
		countyTab.setSelected(false);
		countyLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(countyLine, View.INVISIBLE);
	}
	
	/**
	 * 设置城市标签被点击后的状态
	 */
	private void showCityTab(){
		action = "ACTION_CITY";
		// Reveals the city tab but leaves the county tab's visibility as it was.
		cityTab.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(cityTab, View.VISIBLE);
		
		provinceTab.setSelected(false);
		provinceLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(provinceLine, View.INVISIBLE);
		
		cityTab.setSelected(true);
		cityLine.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(cityLine, View.VISIBLE);
		
		countyTab.setSelected(false);
		countyLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(countyLine, View.INVISIBLE);
	}
	
	/**
	 * 设置县标签被点击后的状态
	 */
	private void showCountyTab(){
		action = "ACTION_COUNTY";
		// Reveals the county tab, the last of the three to become visible.
		countyTab.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(countyTab, View.VISIBLE);
		
		provinceTab.setSelected(false);
		provinceLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(provinceLine, View.INVISIBLE);
		
		cityTab.setSelected(false);
		cityLine.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(cityLine, View.INVISIBLE);
		
		countyTab.setSelected(true);
		countyLine.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(countyLine, View.VISIBLE);
	}
	
	
	
	/**
	 * An inner (non-static) class, so getView reads the activity's action and addressInfo
	 * directly. setItems replaces the list reference and redraws.
	 */
	public class CityListAdapter extends BaseAdapter{

		private Context context;
		private List<HashMap<String, String>> items;
		
		public CityListAdapter(Context context,List<HashMap<String, String>> items){
			this.context = context;
			this.items = items;
		}
		public void setItems(List<HashMap<String, String>> items){
			this.items = items;
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			// A null list counts as zero rows.
			if (items != null) {
				return items.size();
			}
			return 0;
		}

		@Override
		public HashMap<String, String> getItem(int position) {
			if (items != null) {
				// A position outside the list throws from List.get. Only a null list yields null.
				return items.get(position);
			}
			return null;
		}
		
		class ViewHolder{
			TextView nameView;
			ImageView checkedIcon;
		}
		@Override
		public long getItemId(int position) {
			// The row id is simply the position.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in the tag, which avoids repeated
			// findViewById calls.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.item_city_dialog_list, null);
				holder.nameView = (TextView) view.findViewById(R.id.tv_city_name);
				holder.checkedIcon = (ImageView) view.findViewById(R.id.iv_city_checked);
				view.setTag(holder);
			}else {
				holder = (ViewHolder) view.getTag();
			}
			HashMap<String, String> map = getItem(position);
			// Rows with a null or empty map are returned without binding.
			if (map != null && !map.isEmpty()) {
				holder.nameView.setText(map.get("name"));
				boolean isSelected = false;
				// A row is marked when its code equals the id stored for the current level. For
				// example, under "ACTION_CITY" with cityId "X", only the row whose code is "X" is
				// marked. A null code never matches.
				if ("ACTION_PROVINCE".equals(action) && (map.get("code") != null ? map.get("code").equals(addressInfo.getProvincesId()) : false)) {
					isSelected = true;
				}else if("ACTION_CITY".equals(action) && (map.get("code") != null ? map.get("code").equals(addressInfo.getCityId()) : false)){
					isSelected = true;
				}else if("ACTION_COUNTY".equals(action) && (map.get("code") != null ? map.get("code").equals(addressInfo.getCountyId()) : false)){
					isSelected = true;
				}
				// Both branches set the selected state and icon visibility, so a recycled view
				// never keeps another row's check mark.
				if (isSelected) {
					holder.nameView.setSelected(true);
					holder.checkedIcon.setVisibility(View.VISIBLE);
				}else {
					holder.nameView.setSelected(false);
					holder.checkedIcon.setVisibility(View.GONE);
				}
			}
			return view;
		}
	}
}
