/*
 * Turns a selector XML resource into a ColorStateList. inflate skips to the first start tag and
 * hands the parser to inflateSelector, which reads each direct item child in turn. For each item
 * it resolves a base color (recursing into inflate when the color points at another XML resource),
 * applies an alpha multiplier and an optional target L* tone, and turns the item's remaining
 * attributes into a state spec. Colors and specs are stored at the same index in two parallel
 * arrays, which are copied to exact-size arrays when the selector closes. One TypedValue per
 * thread is shared across lookups.
 */
package app.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import app.math.MathUtils;
import app.res.ColorStateListItem;

public abstract class ColorStateListInflater {

	/**
	 * Filled lazily by inflateSelector and reused for every later color lookup on the same thread,
	 * so an item does not allocate a TypedValue of its own.
	 */
	public static final ThreadLocal typedValueCache = new ThreadLocal();

	public static ColorStateList inflate(Resources res, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
		AttributeSet attrs = Xml.asAttributeSet(parser);
		int type;
		// Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT; the empty loop stops at
		// whichever comes first, so a document without any element reaches the throw below.
		while (((type = parser.next()) != 2) && type != 1) {
		}

		if (type != 2) {
			throw new XmlPullParserException("No start tag found");
		} else {
			return inflateSelector(res, parser, attrs, theme);
		}
	}

	/**
	 * Expects the parser to sit on the selector start tag. Only tags named item exactly one level
	 * deeper are read; deeper tags and other names are skipped by the inner loop.
	 */
	public static ColorStateList inflateSelector(Resources r, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {

		String name = parser.getName();
		if (!name.equals("selector")) {
			throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
		} else {
			// Fallback passed to getColor whenever an item gives no usable color of its own.
			int defaultColor = -65281;
			int[][] stateSpecList = new int[20][];
			int[] colorList = new int[stateSpecList.length];
			int listSize = 0;
			// Items must sit exactly at this depth; an END_TAG (3) shallower than this is the
			// selector's own closing tag and ends the list.
			int innerDepth = parser.getDepth() + 1;

			while (true) {
				int type;
				int attrCount;

				do {
					// Returns on END_DOCUMENT or the selector's end tag, copying both arrays down
					// to listSize; a selector with no items yields zero-length arrays.
					if (((type = parser.next()) == 1) || ((attrCount = parser.getDepth()) < innerDepth && type == 3)) {
						int[] colors = new int[listSize];
						int[][] stateSpecs = new int[listSize][];
						System.arraycopy(colorList, 0, colors, 0, listSize);
						System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
						return new ColorStateList(stateSpecs, colors);
					}
				} while (type != 2 || attrCount > innerDepth || !parser.getName().equals("item"));

				// With a theme, theme references in the item can resolve; without one, only plain
				// resource values are read.
				TypedArray typedArray = theme == null ? r.obtainAttributes((AttributeSet) attrs, ColorStateListItem.attrs) : theme.obtainStyledAttributes((AttributeSet) attrs, ColorStateListItem.attrs, 0, 0);


				// -1 means the color is not a resource reference, so getColor reads the inline
				// value directly.
				int colorResId = typedArray.getResourceId(0, -1);
				int baseColor;
				if (colorResId != -1) {
					TypedValue value = (TypedValue) ColorStateListInflater.typedValueCache.get();
					if (value == null) {

						value = new TypedValue();
						ColorStateListInflater.typedValueCache.set(value);
					}

					r.getValue(colorResId, value, true);
					// Types 28 through 31 are TypedValue's color-int range. Anything else is
					// treated as an XML color resource, inflated recursively with the same theme,
					// and its default color used; if that throws, getColor is the fallback.
					if (value.type >= 28 && value.type <= 31) {
						baseColor = typedArray.getColor(0, defaultColor);
					} else {
						try {

							XmlResourceParser nestedParser = r.getXml(colorResId);
							try {
								baseColor = inflate(r, nestedParser, theme).getDefaultColor();
							} finally {
								nestedParser.close();
							}
						} catch (Exception e) {

							baseColor = typedArray.getColor(0, defaultColor);
						}
					}
				} else {
					baseColor = typedArray.getColor(0, defaultColor);
				}

				// Multiplier from index 1, else index 3, else 1.0; 1.0 together with no valid L*
				// leaves the color untouched.
				float alphaMod = (typedArray.hasValue(1)) ? typedArray.getFloat(1, 1.0F) : ((typedArray.hasValue(3)) ? typedArray.getFloat(3, 1.0F) : 1F);
				float lstar;

				// The -1 default lies outside 0–100, so an item with no L* attribute skips the
				// tone search.
				if (Build.VERSION.SDK_INT >= 31) {
					lstar = typedArray.hasValue(2) ? (typedArray.getFloat(2, -1.0F)) : (typedArray.getFloat(4, -1.0F));
				} else {
					lstar = (typedArray.getFloat(4, -1.0F));
				}


				typedArray.recycle();
				attrCount = attrs.getAttributeCount();
				int[] stateSpec = new int[attrCount];
				int stateSpecIndex = 0;

				int i;
				for (i = 0; i < attrCount; ++i) {
					int stateResId = attrs.getAttributeNameResource(i);
					// Each attribute whose id is not one of these four becomes a state entry: its
					// id when the boolean value is true, its negated id when false. Attributes
					// A=true and B=false give {A, -B}.
					if (stateResId != 16843173 && stateResId != 16843551 && stateResId != 2130968627 && stateResId != 2130969229) {
						stateSpec[stateSpecIndex++] = attrs.getAttributeBooleanValue(i, false) ? stateResId : -stateResId;
					}
				}

				// Drops the unused tail slots left by the skipped attributes.
				stateSpec = StateSet.trimStateSet(stateSpec, stateSpecIndex);
				boolean validLstar = lstar >= 0.0F && lstar <= 100.0F;
				if (alphaMod != 1.0F || validLstar) {

					int alpha = Color.alpha(baseColor);
					// Rounds to nearest and clamps to 0–255: alpha 255 with multiplier 0.5 gives
					// (int)(127.5 + 0.5) = 128.
					alpha = MathUtils.clamp((int) (alphaMod * (float) alpha + 0.5F), 0, 255);
					if (validLstar) {

						search:
						{
							Cam16 inputCam = Cam16.fromInt(baseColor);
							ViewingConditions vc = ViewingConditions.DEFAULT;
							float high = inputCam.chroma;
							// Inputs with chroma below 1, or targets that round to 0 or 100, skip
							// the search and take lstarToArgb(lstar) directly.
							if (!((double) high < 1.0) && !(Math.round(lstar) <= 0.0) && !(Math.round(lstar) >= 100.0)) {

								float hue = inputCam.hue < 0.0F ? 0.0F : Math.min(360.0F, inputCam.hue);
								float low = 0.0F;
								float mid = high;
								boolean isFirstLoop = true;
								Cam16 answer = null;

								// Binary search over chroma, and for each chroma over tone, for a color with the requested L*
								while (Math.abs(low - high) >= 0.4F) {
									// Each outer pass tests chroma mid; the inner loop bisects
									// tone J over 0–100 until the bracket is narrower than 0.01,
									// steering by the L* of the color actually produced after
									// conversion to an int.
									float bestDL = 1000.0F;
									float highL = 100.0F;
									float lowL = 0.0F;
									float bestDE = 1000.0F;
									Cam16 bestCam = null;

									while (Math.abs(lowL - highL) > 0.01F) {

										float midL = (highL - lowL) / 2.0F + lowL;
										int clipped = Cam16.fromJch(midL, mid, hue).toInt(ViewingConditions.DEFAULT);
										float linearR = ColorUtils.linearized(Color.red(clipped));
										float linearG = ColorUtils.linearized(Color.green(clipped));
										float linearB = ColorUtils.linearized(Color.blue(clipped));
										float[] yRow = ColorUtils.SRGB_TO_XYZ[1];
										// Relative luminance from the middle row of the
										// sRGB-to-XYZ matrix, scaled to 0–1; the two branches
										// below are the CIE L* formula.
										float y = (linearB * yRow[2] + (linearG * yRow[1] + linearR * yRow[0])) / 100.0F;
										float clippedLstar;
										if (y <= 0.008856452F) {
											clippedLstar = y * 903.2963F;
										} else {
											clippedLstar = (float) Math.cbrt(y) * 116.0F - 16.0F;
										}
										float dL = Math.abs(lstar - clippedLstar);
										// A tone within 0.2 of the target is kept only if dE, the
										// distance between the produced color and the same J and
										// chroma at the requested hue, is at most 1.
										if (dL < 0.2F) {

											Cam16 camClipped = Cam16.fromInt(clipped);
											Cam16 camReference = Cam16.fromJch(camClipped.jCam, camClipped.chroma, hue);
											float deltaJ = camClipped.jstar - camReference.jstar;
											float deltaA = camClipped.astar - camReference.astar;
											float deltaB = camClipped.bstar - camReference.bstar;
											float dE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
											if (dE <= 1.0F) {

												bestDE = dE;
												bestDL = dL;
												bestCam = camClipped;
											}
										}

										// Both values start at 1000, so this early exit needs an
										// exact match.
										if (bestDL == 0.0F && bestDE == 0.0F) {
											break;
										}

										if (clippedLstar < lstar) {
											lowL = midL;
										} else {
											highL = midL;
										}
									}

									// The first pass tries the input's full chroma and keeps a hit
									// at once; otherwise chroma restarts at half.
									if (isFirstLoop) {
										if (bestCam != null) {
											baseColor = bestCam.toInt(vc);
											break search;
										}
										mid = (high - low) / 2.0F + low;
										isFirstLoop = false;
									} else {
										// Later passes bisect chroma: a hit is remembered and
										// raises the lower bound, a miss lowers the upper bound,
										// until the range is under 0.4.
										if (bestCam == null) {
											high = mid;
										} else {
											answer = bestCam;
											low = mid;
										}
										mid = (high - low) / 2.0F + low;
									}
								}

								if (answer == null) {
									baseColor = ColorUtils.lstarToArgb(lstar);
								} else {
									baseColor = answer.toInt(vc);
								}
							} else {

								baseColor = ColorUtils.lstarToArgb(lstar);
							}
						}
					}

					// Keeps the low 24 RGB bits and places the scaled alpha in the top byte.
					baseColor = baseColor & 16777215 | alpha << 24;
				}

				// Grow the backing arrays when they are full
				int newSize = listSize + 1;
				// Capacity starts at 20, so the first growth comes with the 21st item: listSize 20
				// gives a new length of 40.
				if (newSize > colorList.length) {
					int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
					System.arraycopy(colorList, 0, grownColors, 0, listSize);
					colorList = grownColors;
				}
				colorList[listSize] = baseColor;
				if (newSize > stateSpecList.length) {
					int[][] grownSpecs = new int[listSize <= 4 ? 8 : listSize * 2][];
					System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
					stateSpecList = grownSpecs;
				}
				stateSpecList[listSize] = stateSpec;
				listSize = newSize;
			}
		}
	}

}
