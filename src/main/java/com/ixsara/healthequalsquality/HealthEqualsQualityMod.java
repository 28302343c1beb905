/*
 * Marks the mod entry class and defines the mod id that the other classes use.
 */
package com.ixsara.healthequalsquality;

import net.neoforged.fml.common.Mod;

@Mod(HealthEqualsQualityMod.MODID)
public class HealthEqualsQualityMod {
    public static final String MODID = "healthequalsquality";
}
