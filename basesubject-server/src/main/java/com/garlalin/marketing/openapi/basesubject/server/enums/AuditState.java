/*
 * Enumerates contract audit states, each holding a string code such as "4-1", and maps codes to
 * Chinese display labels. getName finds the label through a chain of equals checks on the code and
 * falls back to "未知". getNameByValue scans values() for a constant with an equal code and returns
 * null when none matches.
 */
package com.garlalin.marketing.openapi.basesubject.server.enums;

/**
 * 购销合同审批状态枚举
 */
public enum AuditState {
	
	/**
	 * A code with a "-0" or "-2" suffix marks a rejection at the stage of the same leading digit,
	 * e.g. "2-0" after "2".
	 */
	draft("0"), audit("1") , auditNoPass("1-0"),  approve("2") ,approveNoPass("2-0") , approvePass("3") ,
	balancePass("4"),billing("4-1"),balanceNoPass("4-2"),
	sended("5"), received("6"), cspapprove("7"), cspapproveNoPass("8"), del("9"), verify("10"),
	merges("12");

	private final String value; // 值

	public String getValue() {
		return value;
	}

	public String getName() {
		if (value.equals("0")) {
			return "草稿";
		}
		if (value.equals("1")) {
			return "待确认";
		}
		if (value.equals("1-0")) {
			return "确认不通过";
		}
		if (value.equals("2")) {
			return "待审批";
		}
		if (value.equals("2-0")) {
			return "审批不通过";
		}
		
		if (value.equals("3")) {
			return "审批通过";
		}
		if (value.equals("4")) {
			return "财务通过";
		}
		if (value.equals("4-2")) {
			return "财务不通过";
		}
		if (value.equals("4-1")) {
			return "已开单";
		}
		if (value.equals("5")) {
			return "已发货";
		}
		if (value.equals("6")) {
			return "已收货";
		}
		if (value.equals("7")) {
			return "CSP审批通过";
		}
		if (value.equals("8")) {
			return "CSP审批不通过";
		}
		if (value.equals("9")) {
			return "已删除";
		}
		if (value.equals("10")) {
			return "待核实";
		}
		if (value.equals("12")) {
			return "已合并";
		}
		return "未知";

	}

	// 私有化构造函数
	private AuditState(String value) {
		this.value = value;
	}

	/**
	 * 根据值获取名称
	 */
	public static String getNameByValue(String value) {
		for (AuditState state : AuditState.values()) {
			// The argument is the receiver of equals, so a null value throws NullPointerException
			// instead of returning null.
			if (value.equals(state.getValue())) {
				return state.getName();
			}
		}
		return null;
	}

}
