/*
 * Provider codes that SceneManager compares, ignoring case, with type values from CheckSplSpfJson
 * to choose an icon or rectangle ad.
 */
package com.ellemex.Advertising;

public class FlagsManager {
	
	public static final String AMOAD = "P";
	public static final String APPLIPROMOTION = "P";
	public static final String IMOBILE = "I";
	public static final String MMEDIA = "M";
	public static final String NEND = "N";
	public static final String BEAD = "B";
	public static final String ADCROPS = "C";
	public static final String AID = "A";
}
