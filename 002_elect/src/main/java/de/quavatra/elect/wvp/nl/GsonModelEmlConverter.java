/*
 * Serializes the whole user data as one JSON file and reads it back from the JSON entry of a zip
 * archive.
 */
package de.quavatra.elect.wvp.nl;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

/**
 * Creates a JSON representation of the model.
 */
public class GsonModelEmlConverter implements ModelEmlConverter {

    @Override
    public Map<String, byte[]> convertToExtern(WvpElectionContext wvpElectionContext, WvpAnwenderDaten wvpAnwenderDaten)
	    throws Exception {
	// Always exactly one entry, named "anwender.json".
	Map<String, byte[]> filenameToContentMap = new HashMap<>(1);
	try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(BUFFER_SIZE)) {
	    wvpAnwenderDaten.toJson(byteArrayOutputStream);
	    filenameToContentMap.put("anwender.json", byteArrayOutputStream.toByteArray());
	}
	return filenameToContentMap;
    }

    @Override
    public WvpAnwenderDaten convertFromExtern(InputStream is) throws Exception {
	byte[] bytes = null;
	try (ZipInputStream zipInputStream = new ZipInputStream(is)) {
	    ZipEntry entry;
	    // Every entry whose name ends in "json", ignoring case, is read, so the last such entry
	    // wins. If no entry matches, null is returned without parsing.
	    while ((entry = zipInputStream.getNextEntry()) != null) {
		if (entry.getName() != null && entry.getName().toLowerCase().endsWith("json")) {
		    bytes = IOUtils.toByteArray(zipInputStream);
		}
	    }
	}
	if (bytes == null) {
	    return null;
	}
	return WvpAnwenderDaten.parse(bytes);
    }

}
