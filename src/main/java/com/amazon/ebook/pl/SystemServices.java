package com.amazon.ebook.pl;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.registry.AppRegistry;
import com.amazon.ebook.pl.registry.KindleRegistry;
import com.amazon.ebook.pl.service.AmznDHA;
import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.pl.service.CVMService;
import com.amazon.ebook.pl.service.ConnectionUtilities;
import com.amazon.ebook.pl.service.DNSResolverService;
import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.pl.service.DeviceService;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.service.ExtractorUtilities;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.FontService;
import com.amazon.ebook.pl.service.Lab126Utils;
import com.amazon.ebook.pl.service.PerfUtils;
import com.amazon.ebook.pl.service.ProcessUtils;
import com.amazon.ebook.pl.service.TokenAuthentication;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.pl.service.ZHTransliterator;
import com.amazon.kindle.util.lipc.impl.Lipc;
import com.amazon.kindle.util.systemevent.SystemEventEmitter;

/**
 * Declarations for platform services which must be implemented by the
 * platform.
 */
public interface SystemServices {

	/**
	 * @return a Lipc implementation instance
	 */
	public Lipc getLipc();

	/**
	 * check whether 'feature' is present
	 */
	public boolean hasFeature(String feature);
	
	/**
	 * @return  a FontService implementation instance
	 */
	public FontService getFontService();
	
	/**
	 * @return an implementation of PerfUtils service interface
	 */
	public PerfUtils getPerfUtils();
	
	/**
	 * Returns a configuration object specific to this handler (plugin).
	 *  
	 * @return configuration object
	 */
	public Configuration getConfiguration();

	/**
	 * Returns a filesystem service specific to this handler (plugin ).
	 *  
	 * @return FsService object
	 */
	public FileSystemService getFileSystemService();

  /**
   * Returns a audio file metadata service specific to this handler (plugin).
   * 
   * @return AudioMetadataService
   */
  public AudioFileMetadataService getAudioFileMetadata();

	/**
	 * @return an implementation of DeviceService interface
	 */
	public DeviceService getDeviceService();
	
	/**
	 * @return an implementation of CVMService interface
	 */
	public CVMService getCVMService();
	
	/**
	 * @return an implementation of DNSResolverService interface
	 */
	public DNSResolverService getDNSResolverService();
	
	/**
	 * @return an implementation of KindleRegistry interface
	 */
	public KindleRegistry getRegistry();
	
	/**
	 * @return an implementation of AppRegistry interface
	 */
	public AppRegistry getAppRegistry();
	
	/**
	 * @return an implementation of AppRegistry interface
	 */
	public AppRegistry getAppRegistry(String sDirPath);
	
	/**
	 * @return an implementation of ExtractorUtilities interface
	 */
	public ExtractorUtilities getExtratorUtilities();
	
	/**
	 * @return an implementation of ConnectionUtilities interface
	 */
	public ConnectionUtilities getConnectionUtilities();

	/**
	 * @return an implementation of DeviceCapability interface
	 */
	public DeviceCapability getDeviceCapability();
	
	/**
	 * @return an implementation of Lab126Utils interface
	 */
	public Lab126Utils getLab126Utils();
	
	/**
	 * @return an implementation of URLBuilder interface
	 */
	public URLBuilder getURLBuilder();
	
	/**
	 * @return an implementation of DynamicConfigService interface
	 */
	public DynamicConfigService getDynamicConfigService();

	/**
	 * @return an implementation of TokenAuthentication interface
	 */
	public TokenAuthentication getTokenAuthentication();
	
	/**
	 * @return an implementation of ProcessUtils interface
	 */
	public ProcessUtils getProcessUtils();
	
	/**
	 * @return an implementation of DeviceMetrics interface
	 */
	public DeviceMetrics getDeviceMetrics();
	
	/**
	 * @return an implementation of {@link ZHTransliterator}
	 */
	public ZHTransliterator getZHTransliterator();

  /**
   * @return an implementation of SystemEventEmitter
   */
  public SystemEventEmitter getSystemEventEmitter();
  
	/**
	 * @return an implementation of AmznDHA
	 */
  public AmznDHA getAmznDHA();
}
