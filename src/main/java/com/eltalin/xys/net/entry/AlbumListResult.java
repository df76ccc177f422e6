/*
 * Status reply carrying the album list as plain strings.
 */
package com.eltalin.xys.net.entry;

import java.util.List;

public class AlbumListResult extends StatusResult {
    private List<String> homeAlbumInfo;

    public List<String> getHomeAlbumInfo() {
        return homeAlbumInfo;
    }
}
