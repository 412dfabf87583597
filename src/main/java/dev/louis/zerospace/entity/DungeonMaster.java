/*
 * NPC subclass that adds only its own entity type and a constructor; all behaviour comes from
 * NPCEntity. The type uses DungeonMaster::new as its factory, spawn group class_1311.field_17715
 * and a size of 0.6 by 1.8, which matches the size DeathTrader gives to the Fabric builder.
 */
package dev.louis.zerospace.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1937;

public class DungeonMaster extends NPCEntity {
    private static final String TEXTURE = "ewogICJ0aW1lc3RhbXAiIDogMTcxMTc5Mzk1NDc0NSwKICAicHJvZmlsZUlkIiA6ICJiN2ZjZTM2MzZjY2U0MGRhYTExYjM5NTcyMTVkYTkyZiIsCiAgInByb2ZpbGVOYW1lIiA6ICJSaWNreWxhY2lvIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzg5Nzg3OWNjNDI4Mjc3ZDFmNzM3ODMyMDFjZmMzM2JkZGYzZWMyMmNlMTljYzhhYzgzZWM4Yjg0MjgyNGFjYzAiCiAgICB9CiAgfQp9";
    private static final String SIGNATURE = "AyKAgwEw+Wpk0T32lbo5SE6eD9j0QzSXEDE59GY0BgJ0+vRm2cURXQ7IvaEP+yhfHCVK63KxGPLIPxJvbj/uzPef0DPSb7D00+eLTiexC9CEDlZKsFrBpxunJdeyx+KGNSFEc92/aATOpc6jX4v6FYBOBUiVGCVd5kptzSXKfZQpiJukmbo71URP6Kvllux6bPtxB3+5RuWboryhNNmWBIW+JClLmZpmC0uNuDadn+lJyRfZDf35wW+95pGX5yHqpvxzR6Wy3/tRwxdvZJixAw657G8QXFEuXChVIpoFXy4Wa7IpMvmLtnnCrCRh+c94vrhYA6HoN9+JuynXHYDa3s44jEPrmIUJ3UX57/479dZR20vrEzfSESDwr1cEYOIuFryNh1SY+hvjIXLxpkyvYDGkB6I8KQqyIZajsvQegiQ9d2DhRQHuj5mBVeiP+XIE9TQWTBrVhN75CatipAzHJWXZ23M5giFCjJRUmzqIiugPDnv1bh+t8VEJd2b1t2jDHEtK7DtN6HeQp7y9GnUzuo4WLYL+LXF9adJ122vQE4b52Syw5vH4mCRGK/WBcXd0rjdDWIPhell6Nq3FQoKQVk250/p36Q39xPfakEgH+zRS9ZnamsoDU0cMHj8QsNFWA9SOkMRiy0mYO8GppcVMihvtblDFCsT/RshcFPyQ7Xc=";

    public static class_1299<DungeonMaster> TYPE = class_1299.class_1300.method_5903(DungeonMaster::new, class_1311.field_17715).method_17687(0.6f, 1.8f).build();

    /**
     * Protected, so code outside this package and its subclasses creates instances through the
     * DungeonMaster::new factory held by TYPE.
     */
    protected DungeonMaster(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }
}
