/*
 * Holds accusation types as an id and a name, with data letting one instance wrap a list of
 * further instances.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetAccusationTypeBean extends BaseBean{

	private int accusationTypeId;

	private List<GetAccusationTypeBean> data;

	private String typeName;

	public int getAccusationTypeId() {
		return accusationTypeId;
	}

	public List<GetAccusationTypeBean> getData() {
		return data;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setAccusationTypeId(int accusationTypeId) {
		this.accusationTypeId = accusationTypeId;
	}

	public void setData(List<GetAccusationTypeBean> data) {
		this.data = data;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * Extends no base class; its accessors end in 2, so JavaBeans introspection sees properties
	 * accusationTypeId2 and typeName2 while the fields stay accusationTypeId and typeName.
	 */
	public static class AccusationTypeItem {

		private int accusationTypeId;

		private String typeName;

		public int getAccusationTypeId2() {
			return accusationTypeId;
		}

		public String getTypeName2() {
			return typeName;
		}

		public void setAccusationTypeId2(int accusationTypeId) {
			this.accusationTypeId = accusationTypeId;
		}

		public void setTypeName2(String typeName) {
			this.typeName = typeName;
		}
	}
}
