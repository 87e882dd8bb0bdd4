/*
 * Immutable value holding an HciVersion and two strings. HciSession.capInfo returns it, and all
 * three fields are public and final.
 */
package com.velvalia.sdk;

@SuppressWarnings("unused")
public final class HciCapInfo {
	// ****** properties ******
	
	public final HciVersion version;
	public final String capkey;
	public final String description;
	
	// ****** constructor ******
	
	public HciCapInfo(HciVersion version, String capkey, String description) {
		this.version = version;
		this.capkey = capkey;
		this.description = description;
	}
}
