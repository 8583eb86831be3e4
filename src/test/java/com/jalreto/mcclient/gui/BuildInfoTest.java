package com.jalreto.mcclient.gui;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class BuildInfoTest {

    @After
    public void restoreBrand() {
        // The brand is a shared static, so it is reset after each test for the tests that follow.
        MCClient.brandName = "ixdevex";
    }

    private static String copyright(String brand) {
        MCClient.brandName = brand;
        return BuildInfo.getCopyright();
    }

    @Test
    public void thisBuildsBrandGivesItsCopyright() {
        assertEquals(BuildInfo.comunicazioneIntegrataCopyright, BuildInfo.getCopyright());
    }

    @Test
    public void predicateAndLiteralBrandsGiveTheirsAndUnknownFallsBack() {
        assertEquals(BuildInfo.forumCopyright, copyright("FMC"));
        assertEquals(BuildInfo.mobileClientCopyright, copyright("mobileclient"));
        assertEquals(BuildInfo.digitalPhoneCopyright, copyright("digitalPhone"));
        assertEquals(BuildInfo.hostedClientCopyright, copyright("NFONMOBILE"));
        assertEquals(BuildInfo.mcClientCopyright, copyright("MC Client"));
        assertEquals("Unknown version", copyright("someOtherBrand"));
    }

    @Test
    public void versionStringHasBuildNumber() {
        assertEquals("4.3.14 (4259)", BuildInfo.getVersionString());
    }
}
