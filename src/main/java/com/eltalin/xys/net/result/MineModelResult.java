/*
 * Do-nothing callbacks for MineModel replies; a screen subclasses it and overrides only what it
 * needs. MineModel sends its follow and unfollow replies to the two attention callbacks.
 */
package com.eltalin.xys.net.result;

import com.eltalin.xys.net.entry.AlbumListResult;
import com.eltalin.xys.net.entry.StatusResult;

/**
 * MineModel的回调, 需要的界面重写对应方法
 */
public class MineModelResult {
    public void requestMineAlbumListResult(AlbumListResult result) {
    }

    public void requestAttentionPersonResult(StatusResult result) {
    }

    public void requestOperateBlackListResult(StatusResult result) {
    }

    public void requestCancelAttentionUserResult(StatusResult result) {
    }
}
