/*
 * Holds a service code with a display name that setServiceCode derives from it. Each of the five
 * known codes maps to a private helper that decodes its name through JsonSettings or SecretHolder,
 * so the name is recomputed on every set. The static decodeXor works apart from the instance
 * state.
 */
package com.pririra.launcher;

import app.launcher.JsonSettings;
import app.launcher.SecretHolder;

/**
 * コールクエストサービス情報クラス.
 * 利用サービスコードと、サービス名称を持ちます。
 */
public class CallQuestServiceInfo
{
	public final static int CQSERVICE_CODE_VDL_AP = 1000;

	public final static int CQSERVICE_CODE_IPP = 2000;

	public final static int CQSERVICE_CODE_IPE = 3000;

	public final static int CQSERVICE_CODE_VV= 4000;

	public final static int CQSERVICE_CODE_WV= 5000;

	/** サービスコード */
	private int serviceCode;

	/** サービス名称 */
	private String serviceString;

	/**サービスコードを取得*/
	public int getServiceCode(){
		return this.serviceCode;
	}

	/**サービスコードを設定(未知のコードではサービス名称を変更しない)*/
	public void setServiceCode(int code){
		this.serviceCode = code;
		
		// Only the five constants above are recognized; any other code is stored but the name
		// keeps its previous value, which is null if no known code was ever set.
		switch(this.serviceCode){
		case CQSERVICE_CODE_VDL_AP:
			this.serviceString = vdlApName();
			break;
		case CQSERVICE_CODE_IPP:
			this.serviceString = ippName();
			break;
		case CQSERVICE_CODE_IPE:
			this.serviceString = ipeName();
			break;
		case CQSERVICE_CODE_VV:
			this.serviceString = vvName();
			break;
		case CQSERVICE_CODE_WV:
			this.serviceString = wvName();
			break;
		default:
			break;
	}
}

	/**サービス名称を取得*/
	public String getServiceString(){
		return this.serviceString;
	}

	private String vvName() {
		return JsonSettings.decodeXor("");
	}

	private String wvName() {
		return SecretHolder.xorDecode("");
	}

	private String vdlApName() {
		return SecretHolder.xorDecode("");
	}

	private String ippName() {
		return JsonSettings.decodeXor("");
	}

	private String ipeName() {
		return SecretHolder.xorDecode("");
	}

	/** 末尾から2文字ずつ、0x21 と 0x62 を交互にXORして復号する */
	public static String decodeXor(String s) {
		int length = s.length();
		char[] result = new char[length];
		int key1 = 0x62;
		int key2 = 0x21;

		// Walks down from the last index in steps of two, so the last character always takes 0x21
		// and the one before it 0x62; for a length of 3, indices 2 and 0 take 0x21 and index 1
		// takes 0x62.
		for (int i = length - 1; i >= 0; i -= 2) {
			result[i] = (char) (s.charAt(i) ^ key2);
			// With an odd length the final pass has no left partner at index -1, so the loop stops
			// here instead of reading out of range.
			if (i - 1 < 0) {
				break;
			}
			result[i - 1] = (char) (s.charAt(i - 1) ^ key1);
		}
		return new String(result);
	}
}
