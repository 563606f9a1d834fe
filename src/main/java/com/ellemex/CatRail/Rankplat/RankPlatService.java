/*
 * Service that gives RankPlatBaseService the shared RankPlatDataManager as its data manager.
 */
package com.ellemex.CatRail.Rankplat;

import com.rank_plat.service.RankPlatBaseService;
import com.rank_plat.util.RankPlatDataBaseManager;

/**
 * サービスクラス
 */
public class RankPlatService extends RankPlatBaseService {
       public RankPlatDataBaseManager getRankPlatDataManager(){
           return RankPlatDataManager.getInstance();
       }
}
