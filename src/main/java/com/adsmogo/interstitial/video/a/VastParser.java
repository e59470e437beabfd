/*
 * Walks the pull parser's START_TAG events once. An Error element anywhere overwrites the stored
 * URL, so the last one wins. Wrapper, VASTAdTagURI and MediaFile fill the ad only after the first
 * Ad tag and before a second one. The path overload always closes the file, even when parsing
 * throws.
 */
package com.adsmogo.interstitial.video.a;

import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Vast解析: gives the document's first Ad, or null when it holds none. getErrorUrl() gives the last
 * Error URL read.
 */
final class VastParser {
	private String error;

	final a parse(String path, a wrapper) throws IOException, XmlPullParserException {
		InputStream in = new FileInputStream(path);
		try {
			return parse(in, wrapper);
		} finally {
			in.close();
		}
	}

	final a parse(InputStream in, a wrapper) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		// A null encoding lets the parser detect the encoding from the stream.
		parser.setInput(in, null);
		a ad = null;
		int ads = 0;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			String tag = parser.getName();
			if ("Error".equals(tag)) {
				this.error = parser.nextText().trim();
			} else if ("Ad".equals(tag)) {
				// 只取第一条广告
				if (++ads == 1) {
					ad = new a(wrapper);
				}
			} else if (ads == 1) {
				if ("Wrapper".equals(tag)) {
					ad.isWrapper = true;
				} else if ("VASTAdTagURI".equals(tag)) {
					String uri = parser.nextText().trim();
					// A blank URI becomes null, so isWrapperWithoutUri catches a Wrapper with an
					// empty tag.
					ad.adTagUri = uri.length() > 0 ? uri : null;
				} else if ("MediaFile".equals(tag)) {
					String media = parser.nextText().trim();
					if (media.length() > 0) {
						ad.mediaUrls.add(media);
					}
				}
			}
		}
		return ad;
	}

	final String getErrorUrl() {
		return this.error;
	}
}
