/*
 * Reply of the left request, filled by Gson. LeftFragment.getAdapter reads list for its rows and
 * colorBean for text and line colours. right holds the right panel entries, and infos the version
 * data.
 */
package com.dradatro.app.advancedA65702.bean;

import com.example.searchapp.bean.CheckVersionBean;
import java.util.List;

/** 菜单配置: 左菜单, 右面板, 颜色与版本信息 */
public class LeftAppInfoList extends BaseEntity {
	private List<LeftAppInfoBean> list;
	private List<RightItemBean> right;
	private AppColorBean colorBean;
	private CheckVersionBean infos;

	public List<LeftAppInfoBean> getList() {
		return list;
	}

	public List<RightItemBean> getRight() {
		return right;
	}

	public AppColorBean getColorBean() {
		return colorBean;
	}

	public CheckVersionBean getInfos() {
		return infos;
	}
}
