/*
 * Defines the user-editable settings that AutoConfig stores under the name ahcopycoords, each with
 * a tooltip in its settings screen.
 */
package de.zaltanex.ahCopycoords.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "ahcopycoords")
public class CoordsModConfig implements ConfigData {

    /**
     * The default format holds three integer placeholders.
     */
    @ConfigEntry.Gui.Tooltip
    public String coordinateFormat = "%d %d %d"; // %d = integer, %f = float, %s = string

    @ConfigEntry.Gui.Tooltip
    public boolean includeCurrentDimension = true;
}
