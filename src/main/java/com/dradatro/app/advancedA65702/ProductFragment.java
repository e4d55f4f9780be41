/*
 * Shows the product list of one class under the shared top bar. onCreateView builds the bar view,
 * starts a request for classId's products and returns at once. The callback later fills the list
 * with product names, and tapping a row opens the product detail with the matching product object.
 * products is only set by the callback, and the list has no adapter before then, so no row can be
 * tapped earlier.
 */
package com.dradatro.app.advancedA65702;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.ProducListBean;
import com.dradatro.app.advancedA65702.bean.ProductListBean;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.ProductListParser;

import java.util.ArrayList;
import java.util.List;

/** 产品模块: 产品列表, 点击进入产品详情 */
public class ProductFragment extends MiddleFragment {
	private String classId;
	private ListView lv;
	private List<ProducListBean> products;

	public ProductFragment() {
	}

	public ProductFragment(String classId, int index, int position) {
		super(position);
		this.classId = classId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		lv = (ListView) view.findViewById(R.id.middle_lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
				// Row positions match indexes in products because names are added in list order,
				// so row 2 opens products.get(2); the product object must be Serializable or
				// Parcelable for this putExtra overload.
				intent.putExtra("productDetail", products.get(position));
				startActivity(intent);
			}
		});
		NetTool.netWork(back, new ProductListParser(classId), null, getActivity());
		return view;
	}

	public NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// A null entity, or a fragment no longer attached to an activity, leaves the list as
			// it was.
			if (myBaseEntity != null && getActivity() != null) {
				products = ((ProductListBean) myBaseEntity).getList();
				List<String> names = new ArrayList<String>();
				for (ProducListBean product : products) {
					names.add(product.getProductName());
				}
				lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
			}
		}
	};
}
