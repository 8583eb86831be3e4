package com.jalreto.mcclient.gui;

import com.jalreto.common.AppUtils;

public final class BuildInfo {

    // Version defines
    public static final String version = "4.3.14";

    /**
     * Each text begins with a product title, then "#" and the same value as version, then a
     * newline that puts the licence notice on its own line; getCopyright returns the chosen text
     * unchanged unless it contains "@".
     */
    public static final String mcClientCopyright =
        "MC Client #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String mobileClientCopyright =
        "Northwind Mobile Client #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String forumCopyright =
        "Forum 500-0 FMC #4.3.14 \n\u00a9 Copyright 2013-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";
    
    public static final String resellerMcClientCopyright =
        "Contoso Client #4.3.14 \n\u00a9 Solution provided by Contoso under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Contoso.";
    
    public static final String hostedClientCopyright =
        "Fabrikam Client #4.3.14 \n\u00a9 Solution provided by Fabrikam GmbH under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Fabrikam GmbH.";

    public static final String hostedMobileCopyright =
        "Mobile Fabrikam #4.3.14 \n\u00a9 Solution provided by Fabrikam GmbH under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Fabrikam GmbH.";

    public static final String anywhereMobileCopyright =
        "Anywhere Mobile #4.3.14 \n\u00a9 Solution provided by Tailspin Audio Ltd under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Tailspin Audio Ltd.";

    public static final String businessVpbxCopyright =
        "Business Brightwater vPBX #4.3.14 \n\u00a9 Solution provided by Brightwater Telco SA under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Brightwater Telco SA.";

    public static final String comunicazioneIntegrataCopyright =
        "Comunicazione Integrata #4.3.14 \n\u00a9 Solution provided by Lakeside Carrier under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Lakeside Carrier.";

    public static final String avcOneCopyright =
        "AVC One #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String maxiMobileCopyright =
        "Maxi Mobile #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String mcPhoneCopyright =
        "an MC-Phone #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String cloudCommsCopyright =
        "Summit Cloud Comms+ #4.3.14 \n\u00a9 Copyright 2007-2015 Northwind Systems Inc. and under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Northwind Systems.";

    public static final String digitalPhoneCopyright =
        "Digital Phone #4.3.14 \n\u00a9 Solution provided by Wingtip Carrier under license from its third party suppliers. Without limiting the foregoing, you are not permitted to use, copy, reproduce, distribute or publish any copyright except as permitted under license from Wingtip Carrier.";

    public static final String manualBuildLabel = "Manual Build";

    /**
     * Appended in parentheses after version by getVersionString.
     */
    public static final String buildNumber = "4259";

    public static final String buildDate = "Thu, September 15, 2016 14:34 CEST";
    
	/**
	 * Will return the copyright string matching the current brand. Falls back to
	 * "Unknown version" if no match is found.
	 * @return the copyright string
	 */
	public static String getCopyright() {
		// Kept when no branch below matches, that is when every AppUtils brand check is false and
		// brandName equals none of the compared names.
		String copyright = "Unknown version";
		
    	// The first matching branch wins, so a brand that passes an earlier AppUtils check is not
    	// compared against the names further down.
    	if (AppUtils.isMobileClientBrand()) {
    		copyright = mobileClientCopyright;
		} else if (AppUtils.isFmcBrand()) {
			copyright = forumCopyright;
		} else if (MCClient.brandName.equals("bMC Client")) {
			copyright = resellerMcClientCopyright;
    	} else if (MCClient.brandName.equals("MC Client")) {
			copyright = mcClientCopyright;
    	} else if (MCClient.brandName.equalsIgnoreCase("nfonMobile")) {
    		copyright = hostedClientCopyright;
    	} else if ("nfonElephant".equalsIgnoreCase(MCClient.brandName)) {
    		copyright = hostedMobileCopyright;
    	} else if (AppUtils.isVpbxBrand()) {
    		copyright = businessVpbxCopyright;
    	} else if ("anywhereMobile".equalsIgnoreCase(MCClient.brandName)) {
    		copyright = anywhereMobileCopyright;
    	} else if ("ixdevex".equalsIgnoreCase(MCClient.brandName)) {
    		copyright = comunicazioneIntegrataCopyright;
    	} else if (AppUtils.isAvcOneBrand()) {
    		copyright = avcOneCopyright;
    	} else if (AppUtils.isMaxiMobileBrand()) {
    		copyright = maxiMobileCopyright;
    	} else if (AppUtils.isMcPhoneBrand()) {
    		copyright = mcPhoneCopyright;
    	} else if ("timecloudcomms".equalsIgnoreCase(MCClient.brandName)) {
    		copyright = cloudCommsCopyright;
    	} else if (AppUtils.isDigitalPhoneBrand()) {
    		copyright = digitalPhoneCopyright;
    	}

		// Checked on whichever text was picked, including the fallback; a match turns the result
		// into brandName, a space and manualBuildLabel.
		if (copyright.contains("@")) {
			copyright = MCClient.brandName + " " + manualBuildLabel;
		}
		
		return copyright;
    }
	
	/**
	 * Will return the version string matching the current build settings. Includes
	 * the build number unless this is a manual build.
	 * @return the version string
	 */
	public static String getVersionString() {
		// With the values above this gives "4.3.14 (4259)".
		String buildStr = version + " (" + buildNumber + ")";
		// When version contains "@", the build number is dropped and only manualBuildLabel is
		// returned.
		if (version.contains("@")) {
			buildStr = manualBuildLabel;
		}
		
		return buildStr;
	}
}
