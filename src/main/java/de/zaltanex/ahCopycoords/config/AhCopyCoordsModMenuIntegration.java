/*
 * Gives Mod Menu a factory that opens the settings screen over the calling screen, editing the
 * shared AhCopyCoords.CONFIG instance.
 */
package de.zaltanex.ahCopycoords.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import de.zaltanex.ahCopycoords.AhCopyCoords;

public class AhCopyCoordsModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new AhCopyCoordsConfigScreen(parent, AhCopyCoords.CONFIG);
    }
}
