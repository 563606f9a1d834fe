/*
 * Holds one shared data manager, built when the class loads, whose save utility is a
 * SaveStorageUtil for save.json under com.ellemex.CatRail/data; getInstance always returns it.
 */
package com.ellemex.CatRail.Rankplat;

import com.rank_plat.util.RankPlatDataBaseManager;
import com.rank_plat.util.SaveDataUtil;
import com.rank_plat.util.SaveStorageUtil;

public class RankPlatDataManager extends RankPlatDataBaseManager {
    private RankPlatDataManager(){
        SaveDataUtil saveDataUtil = 
                new SaveStorageUtil("com.ellemex.CatRail/data", "save.json");
        super.setSaveDataUtil(saveDataUtil);
    }
    
    private static final RankPlatDataManager instance = new RankPlatDataManager();
    synchronized public static RankPlatDataManager getInstance(){
        return instance;
    }

}
