package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.readersharing.QRCodeGenerationException;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.service.protocol.LandingPageUrlException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.ResourceBundle;

/**
 * Contains the data model for WeChat share dialog UI including qr
 * code generation which is used by the WeChat share dialog to display QR code.
 */
public class WeChatAppUIModel extends ShareAppUIModel
{
    private static final Log LOG = Log.uf("WeChatAppUIModel");
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    private Image image = null;

    /**
     * @param shareController to interact with the UI dialogs.
     * @param bookMetadata the metadata of the shared book.
     */
    public WeChatAppUIModel(ShareDialogController shareController, BookMetadata bookMetadata)
    {
        super(shareController, bookMetadata);
    }

    /**
     * {@inheritDoc}
     */
    /** The QR code of a quote share is made: the shared text is highlighted in the book. */
    protected void onQrCodeGenerated()
    {
        highlightSharedText();
    }

    @Override
    public SocialSharingAppEnum getSocialSharingApp()
    {
        return SocialSharingAppEnum.WECHAT;
    }

    /**
     * Generates a QR code image for the landing page URL. The image width is
     * read from the sharing resources, and the result is memoized.
     */
    public Image generateQrCode(ShareMetadata shareMetadat)
    throws QRCodeGenerationException, LandingPageUrlException
    {
        // The cached image is returned for any later call, whatever metadata is passed, so the QR
        // code always encodes the first landing page URL seen and the timer, profiler and callback
        // are skipped.
        if (image != null) {
            return image; // return the memoized value.
        }

        Profiler perfScenarioWeChatAppUIModel = new Profiler("perfScenario_weChatAppUIModel.getLandingPageAndGenerateQRCode");

        ResourceBundle sharingResources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // The resource value must be stored as an Integer object; any other type fails this cast
        // with a ClassCastException.
        int drawableQrCodeWidth = (Integer) sharingResources.getObject("share.dialog.wechat.content.qrcode.width");

        String landingPageUrl = getLandingPageUrl();

        // An empty or missing URL is reported before the metrics timer starts, so no timing is
        // recorded for this failure.
        if (StringUtil.pU(landingPageUrl)) {
            throw new LandingPageUrlException("Could not obtain the landing page URL");
        }

        ReaderSharingService readerSharingService = Framework.getService(ReaderSharingService.class);
        // The timer is started only once the URL is known; the finally block stops it on both
        // success and failure.
        MetricsTimer qrTimer = readerSharingService.getMetricsService().startTimer(getSocialSharingApp().name(), 
                                                                                   "QRCodeGeneration");
        try {
            Profiler perfScenarioWeChatGenerateQRImageFromString = new Profiler("perfScenario_weChatAppUIModel.generateQRCodeImageFromString");
            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // BitMatrix, or ByteMatrix is an internal representation of the content, which is true if
            // a pixel should be set black, and false for white.
            Profiler perfScenarioWeChatGenerateQRByteMatrix = new Profiler("perfScenario_weChatAppUIModel.generateQRCodeByteMatrix");
            // Width and height are both the configured width, so the code is square; the encoder
            // may return a matrix larger than requested, so later steps read its actual size.
            BitMatrix byteMatrix = qrCodeWriter.encode(landingPageUrl, BarcodeFormat.QR_CODE, drawableQrCodeWidth, drawableQrCodeWidth);
            perfScenarioWeChatGenerateQRByteMatrix.dump("QRCode byte matrix generated");

            Profiler perfScenarioWeChatPopulateQRPixelValues = new Profiler("perfScenario_weChatAppUIModel.populateQRCodePixelValues");
            int[] imagePixels = new int[byteMatrix.getWidth()*byteMatrix.getHeight()];
            for (int x = 0; x < byteMatrix.getWidth(); x++) {
                for (int y = 0; y < byteMatrix.getHeight(); y++) {
                    // Pixels are stored row by row: a pixel at column x, row y sits at x +
                    // y*width, so in a 3-wide matrix (2,1) lands at index 5.
                    imagePixels[x + y*byteMatrix.getWidth()] = byteMatrix.get(x, y) ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
                }
            }
            perfScenarioWeChatPopulateQRPixelValues.dump("Finished constructing QRCode pixel values");

            Profiler perfScenarioWeChatCreatingImageFromPixels = new Profiler("perfScenario_weChatAppUIModel.creatingImageFromPixels");
            Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
            // Offset 0 and scan length equal to the width match the row-by-row layout filled
            // above.
            MemoryImageSource memoryImageSource = new MemoryImageSource(byteMatrix.getWidth(), byteMatrix.getHeight(), imagePixels, 0, byteMatrix.getWidth());
            // The image is cached here, before the callback runs, so an exception from the
            // callback still leaves it memoized.
            image = defaultToolkit.createImage(memoryImageSource);
            perfScenarioWeChatCreatingImageFromPixels.dump("Created image from pixels");
                    
            perfScenarioWeChatGenerateQRImageFromString.dump("QRCode Image Generated from String");
            perfScenarioWeChatAppUIModel.dump("Landing page url retrieved and QRCode image Generated");

            // The callback fires only for QR-code shares, and only on the first, uncached
            // generation.
            if (ShareTypeEnum.QR_CODE.equals(shareMetadat.getShareType())) {
                onQrCodeGenerated();
            }

        }
        catch (WriterException e) {
           // The cause is kept so the encoder failure stays visible to callers.
           throw new QRCodeGenerationException("Unable to encode content to ByteMatrix", e);
        }
        finally {
            // make sure this always gets stopped
            qrTimer.stop();
        }

        return image;
    }

    public Image f(ShareMetadata shareMetadata)
    throws QRCodeGenerationException, LandingPageUrlException { return generateQrCode(shareMetadata); }
}
