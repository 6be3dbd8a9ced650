/*
 * Maps each server environment to its base API URL, with lookup by name.
 */
package com.cyrabex.sdk.common;

public enum QTEnviroment {
	WORK("WORK", "https://api.paysvc.example"),
	SANDBOX("SANDBOX", "https://sandbox.paysvc.example"),
	QA("QA", "https://api.qa.paysvc-internal.example"),
	DEV("DEV", "https://test.paysvc.example");
	
	
	private String envName;
	private String envUrl;
	
	
	private QTEnviroment(String envName, String url){
		this.envName=envName;
		this.envUrl=url;
	}
	
	/**
	 * The match is exact and case-sensitive; an unknown name returns null, and a null name throws.
	 */
	public static String getUrl(String envName){
		for(QTEnviroment env : QTEnviroment.values()){
			if(envName.equals(env.getEnvName())){
				return env.getEnvUrl();
			}
		}
		return null;
	}
	
	
	public final String getEnvName() {
		return envName;
	}

	/**
	 * Setters change the shared enum constant for the whole process.
	 */
	public final void setEnvName(String envName) {
		this.envName = envName;
	}

	public final String getEnvUrl() {
		return envUrl;
	}

	public final void setEnvUrl(String envUrl) {
		this.envUrl = envUrl;
	}
}
