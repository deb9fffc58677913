package com.tf.common.control.symbol;

import com.tf.common.debug.Debug;
import com.tf.common.util.CompressUtil;
import com.tf.common.util.EnvUtil;
import com.tf.io.XFUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class FontCacheManager {
    /**
     * This is the object version of cache packet.
     */
    public ArrayList entries = null;
    /**
     * This is file separator which is provided by JVM.
     */
    public final String fileSeparator = System.getProperty("file.separator");
    /**
     * This is the folder where cache file is placed.
     */
    public final String packageDir = System.getProperty("tfo.home") + fileSeparator + "3.0" + fileSeparator + "package";
    /**
     * This is the name of cache file.
     */
    public final String cacheJarName = "fontcache.jar";
    /**
     * This is the actual place where cache file is placed.
     */
    public final String cacheJarPath = packageDir + fileSeparator + cacheJarName;
    /**
     * Small cache files are stored here.
     */
    public final String fontDir = packageDir + fileSeparator + "font/";
    /**
     * Small caches are suffixed with ".cache".
     */
    public final String cacheSuffix = ".cache";

    /** Constructor */
    public FontCacheManager() {
	// Starts from an empty list, so addEntry and loadEntries can append right away.
	resetEntries();
    }

    /**
     * Creates a entry container and fill it with specified values.
     * 
     * @param fontName
     * @param tableOffset
     * @param tableData
     * @param secondaryBuffer
     * @param currentEntrySize
     */
    public void addEntry(String fontName, int tableOffset, int[] tableData, int[] secondaryBuffer, int currentEntrySize) {
	FontDataBuffers fontDataBuffer = new FontDataBuffers();
	fontDataBuffer.setTableBuffer(ByteBuffer.wrap(fontDataBuffer.intsToBytes(tableData)));
	fontDataBuffer.setSecondaryBuffer(ByteBuffer.wrap(fontDataBuffer.intsToBytes(secondaryBuffer)));
	fontDataBuffer.setFontName(fontName);
	fontDataBuffer.setTableOffset(tableOffset);
	fontDataBuffer.setEntrySize(currentEntrySize);
	boolean isExistingEntry = false;
	if (entries != null) {
	    for (int i = 0; i < entries.size(); i++) {
		FontDataBuffers tempFontDataBuffers = (FontDataBuffers) entries.get(i);
		// A matching name replaces the old entry in place, so the list keeps at most one entry per
		// name added through this method.
		if (tempFontDataBuffers.getFontName().equals(fontName)) {
		    isExistingEntry = true;
		    entries.set(i, fontDataBuffer);
		    break;
		}
	    }
	}
	if (!isExistingEntry) {
	    entries.add(fontDataBuffer);
	}
    }

    /** save all entries */
    public void saveEntries() {
	try {
	    // Errors are printed and swallowed, so callers get no signal when saving fails.
	    writeMissingEntries();
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
    }

    /** remove entry */
    public void removeEntry(int removeIndex) {
	// Later entries shift down by one, so any index a caller held past removeIndex becomes stale.
	entries.remove(removeIndex);
    }

    /** load entry */
    public FontDataBuffers loadEntry(String fontName) {
	// Cache files are named after the font with ".cache" appended. The result is null when reading
	// fails.
	String fileName = fontName + cacheSuffix;
	FontDataBuffers entry = null;
	try {
	    entry = readEntry(fileName);
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	return entry;
    }

    /**
     * Just initializes this.entries.
     */
    public void resetEntries() {
	entries = new ArrayList();
    }

    /** Returns entries */
    public ArrayList getEntries() {
	return entries;
    }

    /**
     * Writes missing cache files.
     * 
     * @throws FileNotFoundException Thrown when the cache file is not found.
     */
    private void writeMissingEntries() throws FileNotFoundException {
	System.out.println("Now compressing data...");
	try {
	    File dir = new File(fontDir);
	    if (!dir.exists()) {
		dir.mkdirs();
	    }
	    boolean isDuplicated;
	    String[] fileNames = dir.list();
	    for (int i = 0; i < entries.size(); i++) {
		FontDataBuffers data = (FontDataBuffers) entries.get(i);
		isDuplicated = false;
		for (int j = 0; j < fileNames.length; j++) {
		    // An existing file for this font name is never overwritten, even if the in-memory
		    // entry has changed since that file was written.
		    if (fileNames[j].equals(data.getFontName() + cacheSuffix)) {
			isDuplicated = true;
		    }
		}
		if (isDuplicated == false) {
		    writeEntryFile(data);
		}
	    }
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Writes a cache file out.
     * 
     * @param entry
     *                This should have splitted informations like tableData,
     *                secondaryBuffer, tableOffset, entrySize, fontName.
     * @throws FileNotFoundException Thrown when the cache file is not found.
     */
    private void writeEntryFile(FontDataBuffers entry) throws FileNotFoundException {
	File dir = new File(fontDir);
	if (!dir.exists()) {
	    dir.mkdirs();
	}
	try {
	    byte[] tablePacket = CompressUtil.compress(entry.getTableBuffer().array());
	    byte[] secondaryPacket = CompressUtil.compress(entry.getSecondaryBuffer().array());
	    // Layout, in write order: table offset, entry size, name length, name bytes, then for each
	    // of table and secondary the uncompressed capacity, the packet length and the packet. For
	    // example, a 5-byte name, a 100-byte table packet and a 40-byte secondary packet give 12 +
	    // 5 + 8 + 100 + 8 + 40 = 173 bytes. readEntry reads the fields in this same order, so any
	    // change here must be matched there.
	    ByteBuffer byteBuffer = ByteBuffer.allocate(
		12 // table offset, entry size, name length
		+ entry.getFontName().getBytes().length // name
		+ 4 + 4 // table capacity and length
		+ tablePacket.length // table
		+ 4 + 4 // secondary capacity and length
		+ secondaryPacket.length // Secondary
	    );
	    // splitting information
	    byteBuffer.putInt(entry.getTableOffset());
	    byteBuffer.putInt(entry.getEntrySize());

	    /** name */
	    byteBuffer.putInt(entry.getFontName().getBytes().length);
	    // getBytes() uses the platform default charset, and readEntry decodes the name with the
	    // same default. Cache files therefore round-trip names only between JVMs that share that
	    // charset.
	    byteBuffer.put(entry.getFontName().getBytes());

	    /** Table */
	    byteBuffer.putInt(entry.getTableBuffer().capacity());
	    // This is the compressed length. The capacity written above is the uncompressed byte
	    // count.
	    byteBuffer.putInt(tablePacket.length);
	    byteBuffer.put(tablePacket);

	    /** Secondary */
	    byteBuffer.putInt(entry.getSecondaryBuffer().capacity());
	    byteBuffer.putInt(secondaryPacket.length);
	    byteBuffer.put(secondaryPacket);

	    FileOutputStream fileOutputStream = new FileOutputStream(fontDir + fileSeparator + entry.getFontName() + cacheSuffix);
	    try {
		// Write the compressed entry.
		fileOutputStream.write(byteBuffer.array());
	    } finally {
		fileOutputStream.close();
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	} catch (Throwable ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Loads cache files.
     * 
     * @throws FileNotFoundException Thrown when the cache file is not found.
     */
    public void loadEntries() throws FileNotFoundException {
	try {
	    File file = new File(cacheJarPath);
	    // If there is no cache jar, this returns and leaves the entries unchanged.
	    if (!file.exists()) {
		return;
	    }
	    String[] entryNames = listJarEntries();
	    if (entryNames == null) {
		return;
	    }
	    for (int i = 0; i < entryNames.length; i++) {
		FontDataBuffers entry = readEntry(entryNames[i]);
		if (entry != null) {
		    // Loaded entries are appended without a name check, so calling this after addEntry, or
		    // calling it twice, can leave duplicate names in the list.
		    entries.add(entry);
		}
	    }
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * List information(path) of each data in cache file.
     * 
     * @return the entry names, or null on failure
     */
    public String[] listJarEntries() {
	String[] list = null;
	try {
	    if (EnvUtil.isApplet()) {
		String codeBase = System.getProperty("tfo.applet.codebase");
		URL url = new URL("jar:" + codeBase + cacheJarName + "!/");
		JarURLConnection conn = (JarURLConnection) url.openConnection();
		JarFile jar = conn.getJarFile();
		// The array is sized from jar.size(), so it holds one slot per jar entry. Null is returned
		// when the jar cannot be opened.
		list = new String[jar.size()];
		Enumeration e = jar.entries();
		int i = 0;
		while (e.hasMoreElements()) {
		    list[i] = ((JarEntry) e.nextElement()).getName();
		    i++;
		}
	    } else {
		File file = new File(cacheJarPath);
		if (file == null) {
		    return null;
		}
		JarFile jar = new JarFile(file);
		list = new String[jar.size()];
		Enumeration e = jar.entries();
		int i = 0;
		while (e.hasMoreElements()) {
		    list[i] = ((JarEntry) e.nextElement()).getName();
		    i++;
		}
		jar.close();
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}
	return list;
    }

    /**
     * Read bytes from specified input stream.
     * 
     * @param is
     * @return the bytes read, or null on failure
     */
    public byte[] readBytes(InputStream is) {
	byte[] result = null;
	try {
	    result = XFUtil.readAllBytes(is);
	} catch (IOException e) {
	}
	return result;
    }

    /**
     * Read files from jar file.
     * 
     * @return the bytes of the entry, or null if not found
     */
    public byte[] readJarEntry(File cacheFile, String cacheEntry) {
	byte[] cacheAtJar = null;
	InputStream is;
	JarFile jarFile = null;
	try {
	    jarFile = new JarFile(cacheFile);
	    JarEntry jarEntry = jarFile.getJarEntry(cacheEntry);
	    if (jarEntry != null) {
		is = jarFile.getInputStream(jarEntry);
		int length = (int) (jarEntry.getSize());
		if (Debug.enabled) {
		    System.out.println("[DisplayableCharsInfoDataManager].getCacheAtCacheFilePath: " + length);
		}
		// The size recorded in the jar entry is passed through as the expected length.
		cacheAtJar = XFUtil.readAllBytes(is, length);
	    } else {
		File file = new File(fontDir);
		if (file.exists()) {
		    cacheAtJar = readCacheFile(file, cacheEntry);
		}
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	} finally {
	    // The jar is closed on every path, including when the entry is read from the font folder
	    // instead.
	    if (jarFile != null) {
		try {
		    jarFile.close();
		} catch (IOException e) {
		}
	    }
	}
	return cacheAtJar;
    }

    /**
     * Read cache file from specified path.
     * 
     * @param cacheFile
     * @param cacheEntry
     */
    public byte[] readCacheFile(File cacheFile, String cacheEntry) {
	byte[] bytes = null;
	if (cacheFile.exists()) {
	    String[] fileNames = cacheFile.list();
	    if (fileNames != null) {
		for (int i = 0; i < fileNames.length; i++) {
		    if (fileNames[i].equals(cacheEntry)) {
			try {
			    // The file is opened under fontDir, whatever directory was passed in. fontDir ends
			    // with "/", so plain concatenation forms the path. The file is read only if
			    // cacheEntry appears in that directory's listing.
			    InputStream is = new FileInputStream(fontDir + cacheEntry);
			    File f = new File(fontDir + cacheEntry);
			    long length = f.length();
			    bytes = XFUtil.readAllBytes(is, length);
			    is.close();
			    break;
			} catch (IOException e) {
			    e.printStackTrace();
			}
		    }
		}
	    }
	}
	return bytes;
    }

    /**
     * Reads a cache entry from the applet resources, the cache jar or the
     * font folder.
     */
    public FontDataBuffers readEntry(String cacheEntry) throws FileNotFoundException {
	int size = 0;
	FontDataBuffers entry = null;
	byte[] buf = null;
	// Lookup order: applet resources first, then the cache jar if it exists, and the font folder
	// only when there is no jar. readJarEntry also falls back to the font folder when the jar
	// lacks the entry.
	if (EnvUtil.isApplet()) {
	    buf = readBytes(this.getClass().getResourceAsStream("/" + cacheEntry));
	} else {
	    File file = new File(cacheJarPath);
	    if (file.exists()) {
		buf = readJarEntry(file, cacheEntry);
	    } else {
		File dir = new File(fontDir);
		if (dir.exists()) {
		    buf = readCacheFile(dir, cacheEntry);
		}
	    }
	}

	// Field order must match writeEntryFile. Any failure while parsing, such as a truncated buffer
	// or a bad packet, is caught and yields null rather than a partial entry.
	try {
	    if (buf != null) {
		entry = new FontDataBuffers();
		ByteBuffer data = ByteBuffer.wrap(buf);

		// splitting information
		entry.setTableOffset(data.getInt());
		entry.setEntrySize(data.getInt());
		size = data.getInt();
		byte[] nameBytes = new byte[size];
		data.get(nameBytes);
		// The decoding must use the same charset that writeEntryFile used to encode the name.
		entry.setFontName(new String(nameBytes)); /** name */
		/** Table */
		data.getInt();
		// The getInt just before this skips the stored uncompressed capacity. Only the compressed
		// length is needed here, because decompress takes the packet alone.
		size = data.getInt();
		byte[] tablePacket = new byte[size];
		data.get(tablePacket);
		entry.setTableBuffer(ByteBuffer.wrap(CompressUtil.decompress(tablePacket)));

		/** Secondary */
		data.getInt();
		size = data.getInt();
		byte[] secondaryPacket = new byte[size];
		data.get(secondaryPacket);
		entry.setSecondaryBuffer(ByteBuffer.wrap(CompressUtil.decompress(secondaryPacket)));
	    }
	} catch (Throwable ex) {
	    ex.printStackTrace();
	    entry = null;
	}
	return entry;
    }

    /**
     * Compress Bytes.
     * 
     * @param b
     * @return compressed bytes
     */
    public byte[] deflate(byte[] b) {
	byte[] def_b = null;
	ByteArrayOutputStream baos = null;
	try {
	    baos = new ByteArrayOutputStream();
	    DeflaterOutputStream dos = new DeflaterOutputStream(baos, new Deflater());
	    dos.write(b, 0, b.length);
	    dos.close();
	    baos.close();
	    def_b = baos.toByteArray();
	    System.out.println("compressed: " + def_b.length);
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	return def_b;
    }

    /**
     * Inflate compressed bytes.
     * 
     * @param def_b
     *                compressed bytes
     * @param size
     *                original size
     * @return origin bytes
     */
    public byte[] inflate(byte[] def_b, int size) {
	InflaterInputStream iis = null;
	byte[] inf_b = null;
	ByteArrayInputStream bais = null;
	try {
	    bais = new ByteArrayInputStream(def_b);
	    iis = new InflaterInputStream(bais, new Inflater());
	    // size is the expected length of the original bytes before compression.
	    inf_b = XFUtil.readAllBytes(iis, size);
	    bais.close();
	    System.out.println("expanded: " + inf_b.length);
	} catch (Throwable ex) {
	    ex.printStackTrace();
	}
	return inf_b;
    }

}
