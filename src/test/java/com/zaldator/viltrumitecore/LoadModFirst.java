package com.zaldator.viltrumitecore;

import net.fabricmc.loader.StandInLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the mod before any test class loads a player class, which Mixin could then no longer change. */
public class LoadModFirst implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
