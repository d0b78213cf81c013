/*
 * Shared string keys for the intent extras that StartDownload puts and DownloadService reads, plus
 * text separators and a few mutable settings. Of the keys, the shown classes use FILE_NAME,
 * FOLDER_PATH, URL, TITLE, CLASS_NAME and UNZIP_CLASS_NAME.
 */
package com.rensalia.downfuns;

public class LbCommon {
	
	
	/**
	 * Mutable and empty until some caller assigns it.
	 */
	public static String APP_FOLDER_PATH = "";
	public static final String FILE_NAME = "fileName";
	public static final String FROM_FOLDER = "from_folder";
	public static final String TO_FOLDER = "to_folder";
	public static final String FILE_PATH = "filePath";
	public static final String ARRAY_FILE_NAME = "array_file_name";
	  
	public static final String FOLDER_PATH = "folderpath";
	public static final String TITLE = "title";
	public static final String URL = "url";  
	public static final String ACTIVITY = "activity";
	public static final String CLASS_NAME = "class_name";
	public static final String UNZIP_CLASS_NAME = "unzip_class_name";
	public static final String CONTENT = "content";
	public static final String COLORBGTITLE_VOCABULARY = "colotbgtitle";
	public static final String ATTACHMENT = "attachment";
	/**
	 * separator1 is contained in separator2 and separator3, so a split on a shorter one also cuts
	 * the longer ones.
	 */
	public static final String separator3 = ";;;";
	public static final String separator2 = ";;";
	public static final String separator1 = ";";
	public static final String new_line = "\n";
	public static final String AUDIO_FOLDER = "audio_folder";
	public static final String VIDEO_PATH = "video_path";
	public static String upload_url = "http://upload.example/uploadfile/";
	
	
	
}
