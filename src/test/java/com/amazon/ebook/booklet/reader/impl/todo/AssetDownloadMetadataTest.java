/*
 * Saves the download metadata of two assets next to a book, reads the written JSON back, and then
 * removes the metadata twice. The metadata file goes into the book's sidecar directory given by
 * SidecarFileUtil, which the test creates first. The JSON root is an array with one object per
 * asset, each keyed by the asset's id.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssetDownloadMetadataTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an asset with only its id, type, file path and ETag set. Its other fields keep
     * whatever Asset's constructor gives them.
     */
    private static Asset asset(String id, AssetTypeEnum type, String path, String etag) {
        Asset asset = new Asset();
        asset.setId(id);
        asset.setAssetType(type);
        asset.setFilePath(path);
        asset.setETag(etag);
        return asset;
    }

    @Test
    public void savesTheAssetsBesideTheBookAndRemovesThem() throws Exception {
        File book = tmp.newFile("Title_B00TEST.azw3");
        File sidecar = new File(SidecarFileUtil.getSidecarDirectory(book));
        // The sidecar directory is created before saving, so saveAssets is tested only with the
        // directory already in place.
        sidecar.mkdirs();
        List assets = new ArrayList();
        assets.add(asset("MAIN1", AssetTypeEnum.MAIN, book.getPath(), "etag-main"));
        assets.add(asset("RES1", AssetTypeEnum.RESOURCE, book.getPath() + ".res", "etag-res"));

        assertTrue(AssetDownloadMetadata.saveAssets(assets));

        File metadata = new File(sidecar, AssetDownloadMetadata.METADATA_FILE_NAME);
        JSONArray root = (JSONArray) new JSONParser().parse(new FileReader(metadata));
        assertEquals(2, root.size());
        // Each array element is an object with a single key, the asset id, whose value holds the
        // fields. The first element belongs to MAIN1, the first asset in the list.
        JSONObject main = (JSONObject) ((JSONObject) root.get(0)).get("MAIN1");
        assertEquals("etag-main", main.get("ETag"));

        assertTrue(AssetDownloadMetadata.removeMetadata(assets));
        assertFalse(metadata.exists());
        // A second removal finds no file and returns false, so the return value tells whether a
        // file was deleted.
        assertFalse(AssetDownloadMetadata.removeMetadata(assets));
    }
}
