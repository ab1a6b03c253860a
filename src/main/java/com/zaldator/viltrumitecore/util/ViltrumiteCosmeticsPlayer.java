package com.zaldator.viltrumitecore.util;

/**
 * The skin, cape and model names on every player entity, given to class_1657 by PlayerEntityMixin.
 */
public interface ViltrumiteCosmeticsPlayer {
    String getViltrumiteSkin();

    void setViltrumiteSkin(String skin);

    String getViltrumiteCape();

    void setViltrumiteCape(String cape);

    String getViltrumiteModel();

    void setViltrumiteModel(String model);
}
