/*
 * Turns an Android Parcel into one of twenty-one parcelable result types, or allocates a typed
 * array of that type, with the integer kind given at construction choosing the type. Most kinds
 * read the same way: H(source) gives a bound, and the loop reads an int field id and hands it to a
 * typed helper until the parcel position reaches that bound. Then p(source, bound) is called and
 * the gathered locals go to the result's constructor. Kinds 9, 13 and 19, and any kind outside 0
 * to 19, pass the whole parcel to their result's constructor. newArray uses the same kind-to-type
 * table, so the two switches must stay in step.
 */
package app.ads;

import static com.facebook.appevents.k_2.A;
import static com.facebook.appevents.k_2.C;
import static com.facebook.appevents.k_2.G;
import static com.facebook.appevents.k_2.H;
import static com.facebook.appevents.k_2.e;
import static com.facebook.appevents.k_2.f;
import static com.facebook.appevents.k_2.h;
import static com.facebook.appevents.k_2.i;
import static com.facebook.appevents.k_2.j;
import static com.facebook.appevents.k_2.l;
import static com.facebook.appevents.k_2.p;
import static com.facebook.appevents.k_2.v;
import static com.facebook.appevents.k_2.x;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import client.SignalParcel;
import client.SourceParcel;
import client.TargetParcel;

import java.util.ArrayList;

/**
 * Shared creator for several parcelable types; {@code kind} selects which one
 * is read from a parcel or allocated as an array.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
	/**
	 * Fixed for the creator's lifetime, so a given instance always yields one result type; values
	 * outside 0 to 19, negatives included, fall through to the SettingsParcel branch in both
	 * methods.
	 */
	public final int kind;

	/**
	 * Any int is accepted with no range check; an unknown value does not fail here, it just
	 * selects the SettingsParcel path later.
	 */
	public TypedParcelCreator(final int input1) {
		kind = input1;
	}

	/**
	 * Each numbered branch reads at most one value per known field id and builds its object at the
	 * end. An id repeated in the parcel overwrites the earlier value, so the last one wins. An id
	 * the branch has no case for goes to G with the same arguments a known id would get.
	 */
	@Override public final Object createFromParcel(final Parcel source) {
		switch(this.kind) {
		case 0: {
			// The value from H(source) is compared against source.dataPosition() below, so it acts
			// as the stop position for the read loop, not as a count of fields.
			int end = H(source);

			// Every local starts as null, 0, false, 0.0F or 0L and keeps that value when its id
			// never appears, so a sparse parcel still builds a RequestInfoParcel with those
			// defaults.
			Bundle bundleField2 = null;
			SourceParcel sourceParcel = null;
			TargetParcel targetParcel = null;
			String stringField5 = null;
			ApplicationInfo applicationInfo = null;
			PackageInfo packageInfo = null;
			String stringField8 = null;
			String stringField9 = null;
			String stringField10 = null;
			SizeFlagsParcel sizeFlags = null;
			Bundle bundleField12 = null;
			ArrayList listField14 = null;
			Bundle bundleField15 = null;
			String stringField21 = null;
			String stringField26 = null;
			ArrayList listField27 = null;
			String stringField28 = null;
			FormatOptionsParcel formatOptions = null;
			ArrayList listField30 = null;
			String stringField33 = null;
			String stringField39 = null;
			String stringField41 = null;
			Bundle bundleField44 = null;
			String stringField45 = null;
			SignalParcel signal = null;
			Bundle bundleField48 = null;
			String stringField49 = null;
			String stringField50 = null;
			String stringField51 = null;
			ArrayList listField53 = null;
			String stringField54 = null;
			ArrayList listField55 = null;
			ArrayList listField60 = null;
			String stringField61 = null;
			ExtensionParcel extension = null;
			String stringField64 = null;
			Bundle bundleField65 = null;
			int versionCode = 0;
			int intField13 = 0;
			boolean flagField16 = false;
			int intField18 = 0;
			int intField19 = 0;
			boolean flagField40 = false;
			int intField35 = 0;
			int intField36 = 0;
			boolean flagField37 = false;
			boolean flagField42 = false;
			int intField43 = 0;
			boolean flagField47 = false;
			boolean flagField52 = false;
			int intField56 = 0;
			boolean flagField57 = false;
			boolean flagField58 = false;
			boolean flagField59 = false;
			float floatField20 = 0.0F;
			float floatField34 = 0.0F;
			long longField25 = 0L;
			long longField31 = 0L;
			// readInt moves the position forward by four bytes on each pass, so the loop cannot
			// spin without reading; it ends once the position is at or past the bound.
			while(source.dataPosition() < end) {
				final int fieldId = source.readInt();
				// Only the low 16 bits of the id choose the case, while the full int is still
				// passed to the helper; for example, a read value of 0x00080005 has a low half of
				// 5 and lands in case 5 with fieldId unchanged.
				switch((char)fieldId) {
				case 1:
					versionCode = A(source, fieldId);
					break;
				case 2:
					bundleField2 = e(source, fieldId);
					break;
				case 3:
					// Nested parcelables go through i with the target type's CREATOR, and the
					// Object it returns is cast; a result of another type would throw
					// ClassCastException here.
					sourceParcel = (SourceParcel)i(source, fieldId, SourceParcel.CREATOR);
					break;
				case 4:
					targetParcel = (TargetParcel)i(source, fieldId, TargetParcel.CREATOR);
					break;
				case 5:
					stringField5 = j(source, fieldId);
					break;
				case 6:
					applicationInfo = (ApplicationInfo)i(source, fieldId, ApplicationInfo.CREATOR);
					break;
				case 7:
					packageInfo = (PackageInfo)i(source, fieldId, PackageInfo.CREATOR);
					break;
				case 8:
					stringField8 = j(source, fieldId);
					break;
				case 9:
					stringField9 = j(source, fieldId);
					break;
				case 10:
					stringField10 = j(source, fieldId);
					break;
				case 11:
					sizeFlags = (SizeFlagsParcel)i(source, fieldId, SizeFlagsParcel.CREATOR);
					break;
				case 12:
					bundleField12 = e(source, fieldId);
					break;
				case 13:
					intField13 = A(source, fieldId);
					break;
				case 14:
					listField14 = l(source, fieldId);
					break;
				case 15:
					bundleField15 = e(source, fieldId);
					break;
				case 16:
					flagField16 = v(source, fieldId);
					break;
				// Ids 17, 22 to 24, 32, 38 and 62 have no case in this branch, so they reach the
				// default arm like any unknown id.
				case 18:
					intField18 = A(source, fieldId);
					break;
				case 19:
					intField19 = A(source, fieldId);
					break;
				case 20:
					floatField20 = x(source, fieldId);
					break;
				case 21:
					stringField21 = j(source, fieldId);
					break;
				case 25:
					longField25 = C(source, fieldId);
					break;
				case 26:
					stringField26 = j(source, fieldId);
					break;
				case 27:
					listField27 = l(source, fieldId);
					break;
				case 28:
					stringField28 = j(source, fieldId);
					break;
				case 29:
					formatOptions = (FormatOptionsParcel)i(source, fieldId, FormatOptionsParcel.CREATOR);
					break;
				case 30:
					listField30 = l(source, fieldId);
					break;
				case 31:
					longField31 = C(source, fieldId);
					break;
				case 33:
					stringField33 = j(source, fieldId);
					break;
				case 34:
					floatField34 = x(source, fieldId);
					break;
				case 35:
					intField35 = A(source, fieldId);
					break;
				case 36:
					intField36 = A(source, fieldId);
					break;
				case 37:
					flagField37 = v(source, fieldId);
					break;
				case 39:
					stringField39 = j(source, fieldId);
					break;
				case 40:
					flagField40 = v(source, fieldId);
					break;
				case 41:
					stringField41 = j(source, fieldId);
					break;
				case 42:
					flagField42 = v(source, fieldId);
					break;
				case 43:
					intField43 = A(source, fieldId);
					break;
				case 44:
					bundleField44 = e(source, fieldId);
					break;
				case 45:
					stringField45 = j(source, fieldId);
					break;
				case 46:
					signal = (SignalParcel)i(source, fieldId, SignalParcel.CREATOR);
					break;
				case 47:
					flagField47 = v(source, fieldId);
					break;
				case 48:
					bundleField48 = e(source, fieldId);
					break;
				case 49:
					stringField49 = j(source, fieldId);
					break;
				case 50:
					stringField50 = j(source, fieldId);
					break;
				case 51:
					stringField51 = j(source, fieldId);
					break;
				case 52:
					flagField52 = v(source, fieldId);
					break;
				case 53:
					listField53 = h(source, fieldId);
					break;
				case 54:
					stringField54 = j(source, fieldId);
					break;
				case 55:
					listField55 = l(source, fieldId);
					break;
				case 56:
					intField56 = A(source, fieldId);
					break;
				case 57:
					flagField57 = v(source, fieldId);
					break;
				case 58:
					flagField58 = v(source, fieldId);
					break;
				case 59:
					flagField59 = v(source, fieldId);
					break;
				case 60:
					listField60 = l(source, fieldId);
					break;
				case 61:
					stringField61 = j(source, fieldId);
					break;
				case 63:
					extension = (ExtensionParcel)i(source, fieldId, ExtensionParcel.CREATOR);
					break;
				case 64:
					stringField64 = j(source, fieldId);
					break;
				case 65:
					bundleField65 = e(source, fieldId);
					break;
				// Unmatched ids are passed to G with the full fieldId rather than dropped inside
				// the switch, so reading can go on to the next id.
				default:
					G(source, fieldId);
				}
			}

			// Called once after the loop with the same bound the loop used; the object is built
			// only after this call returns.
			p(source, end);
			// Arguments follow the constructor's parameter order, not the id order: for example
			// flagField40 comes right after floatField34 and before intField35, so any new field
			// must be added in matching positions here and in RequestInfoParcel.
			return new RequestInfoParcel(versionCode, bundleField2, sourceParcel, targetParcel, stringField5,
					applicationInfo, packageInfo, stringField8, stringField9, stringField10, sizeFlags,
					bundleField12, intField13, listField14, bundleField15, flagField16, intField18, intField19,
					floatField20, stringField21, longField25, stringField26, listField27, stringField28,
					formatOptions, listField30, longField31, stringField33, floatField34, flagField40,
					intField35, intField36, flagField37, stringField39, stringField41, flagField42, intField43,
					bundleField44, stringField45, signal, flagField47, bundleField48, stringField49,
					stringField50, stringField51, flagField52, listField53, stringField54, listField55,
					intField56, flagField57, flagField58, flagField59, listField60, stringField61, extension,
					stringField64, bundleField65);
		}
		// Ids 1 to 9 map one to one onto the ConnectionInfoParcel constructor in the same order,
		// with strings at 2, 4 and 6 and flags at 8 and 9.
		case 1: {
			int dataPosition = H(source);

			int intField5 = 0;
			boolean flagField8 = false;
			boolean flagField9 = false;
			ApplicationInfo applicationInfo = null;
			String stringField2 = null;
			PackageInfo packageInfo = null;
			String stringField4 = null;
			String stringField6 = null;
			ArrayList listField7 = null;
			while(source.dataPosition() < dataPosition) {
				final int fieldId = source.readInt();
				switch((char)fieldId) {
				case 1:
					applicationInfo = (ApplicationInfo)i(source, fieldId, ApplicationInfo.CREATOR);
					break;
				case 2:
					stringField2 = j(source, fieldId);
					break;
				case 3:
					packageInfo = (PackageInfo)i(source, fieldId, PackageInfo.CREATOR);
					break;
				case 4:
					stringField4 = j(source, fieldId);
					break;
				case 5:
					intField5 = A(source, fieldId);
					break;
				case 6:
					stringField6 = j(source, fieldId);
					break;
				case 7:
					listField7 = l(source, fieldId);
					break;
				case 8:
					flagField8 = v(source, fieldId);
					break;
				case 9:
					flagField9 = v(source, fieldId);
					break;
				default:
					G(source, fieldId);
				}
			}

			p(source, dataPosition);
			return new ConnectionInfoParcel(applicationInfo, stringField2, packageInfo, stringField4, intField5,
					stringField6, listField7, flagField8, flagField9);
		}
		// Here connInfo holds the loop bound from H, not a connection object; only ids 2 and 3 are
		// read.
		case 2: {
			int connInfo = H(source);

			ArrayList values = null;
			boolean usesPlaceholder = false;
			while(source.dataPosition() < connInfo) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				// The nested if chain works like a three-way switch: id 2 sets the flag, id 3 sets
				// the list, and everything else, id 1 included, goes to G.
				if(field != 2) {
					if(field != 3) {
						G(source, fieldId);
					} else {
						values = l(source, fieldId);
					}
				} else {
					usesPlaceholder = v(source, fieldId);
				}
			}

			p(source, connInfo);
			return new ListFlagParcel(values, usesPlaceholder);
		}
		// msPayloadLength likewise holds the loop bound; ids 1 to 7 are read and passed on in id
		// order, with the int from id 2 placed second.
		case 3: {
			int msPayloadLength = H(source);

			String payloadId = null;
			Bundle androidId = null;
			byte[] payloadBytes = null;
			String instrumentationSignature = null;
			String platform = null;
			int versionCodePayload = 0;
			boolean initializationState = false;
			while(source.dataPosition() < msPayloadLength) {
				int fieldId = source.readInt();
				switch((char)fieldId) {
				case 1:
					payloadId = j(source, fieldId);
					break;
				case 2:
					versionCodePayload = A(source, fieldId);
					break;
				case 3:
					androidId = e(source, fieldId);
					break;
				case 4:
					// Id 4 is the one field in this branch read with f into a byte array; it stays
					// null when absent.
					payloadBytes = f(source, fieldId);
					break;
				case 5:
					initializationState = v(source, fieldId);
					break;
				case 6:
					instrumentationSignature = j(source, fieldId);
					break;
				case 7:
					platform = j(source, fieldId);
					break;
				default:
					G(source, fieldId);
				}
			}

			p(source, msPayloadLength);
			return new PayloadParcel(payloadId, versionCodePayload, androidId, payloadBytes, initializationState,
					instrumentationSignature, platform);
		}
		// Ids 1 to 7 and 9 to 13 are handled; id 8 has no case and goes to G, and the constructor
		// receives the values in id order.
		case 4: {
			int msExtendedRequest = H(source);

			boolean advertisingIsLimited = false;
			boolean flagField13 = false;
			Bundle requestBundle = null;
			SizeFlagsParcel sizeFlags = null;
			ApplicationInfo applicationInfo = null;
			String stringField4 = null;
			ArrayList listField5 = null;
			PackageInfo packageInfo = null;
			String stringField7 = null;
			String stringField9 = null;
			MetricsParcel metrics = null;
			String keyFrameLevels = null;
			while(source.dataPosition() < msExtendedRequest) {
				int fieldId = source.readInt();
				switch((char)fieldId) {
				case 1:
					requestBundle = e(source, fieldId);
					break;
				case 2:
					sizeFlags = (SizeFlagsParcel)i(source, fieldId, SizeFlagsParcel.CREATOR);
					break;
				case 3:
					applicationInfo = (ApplicationInfo)i(source, fieldId, ApplicationInfo.CREATOR);
					break;
				case 4:
					stringField4 = j(source, fieldId);
					break;
				case 5:
					listField5 = l(source, fieldId);
					break;
				case 6:
					packageInfo = (PackageInfo)i(source, fieldId, PackageInfo.CREATOR);
					break;
				case 7:
					stringField7 = j(source, fieldId);
					break;
				case 9:
					stringField9 = j(source, fieldId);
					break;
				case 10:
					// The nested MetricsParcel is read through this same creator type's CREATOR
					// contract, so its layout is the one parsed by kind 12 if
					// MetricsParcel.CREATOR is built with that kind.
					metrics = (MetricsParcel)i(source, fieldId, MetricsParcel.CREATOR);
					break;
				case 11:
					keyFrameLevels = j(source, fieldId);
					break;
				case 12:
					advertisingIsLimited = v(source, fieldId);
					break;
				case 13:
					flagField13 = v(source, fieldId);
					break;
				default:
					G(source, fieldId);
				}
			}

			p(source, msExtendedRequest);
			return new ExtendedRequestParcel(requestBundle, sizeFlags, applicationInfo, stringField4, listField5,
					packageInfo, stringField7, stringField9, metrics, keyFrameLevels, advertisingIsLimited,
					flagField13);
		}
		// Id 2 is read as a SourceParcel and id 3 as the name, but the constructor takes the name
		// first; swapping these would break compilation only if the types differ, which they do
		// here.
		case 5: {
			int msNamedSource = H(source);
			SourceParcel sourceParcel = null;
			String name = null;
			while(source.dataPosition() < msNamedSource) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 2) {
					if(field != 3) {
						G(source, fieldId);
					} else {
						name = j(source, fieldId);
					}
				} else {
					sourceParcel = (SourceParcel)i(source, fieldId, SourceParcel.CREATOR);
				}
			}

			p(source, msNamedSource);
			return new NamedSourceParcel(name, sourceParcel);
		}
		// Id 2 carries the string and id 3 the int, and NamedCountParcel receives them in that
		// order, string then count.
		case 6: {
			int msNamedCount = H(source);
			int count = 0;
			String namedCount = null;
			while(source.dataPosition() < msNamedCount) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 2) {
					if(field != 3) {
						G(source, fieldId);
					} else {
						count = A(source, fieldId);
					}
				} else {
					namedCount = j(source, fieldId);
				}
			}

			p(source, msNamedCount);
			return new NamedCountParcel(namedCount, count);
		}
		// Id 1 fills key and id 2 fills value; a parcel lacking either leaves that side null in
		// the KeyValueParcel.
		case 7: {
			int msNamedID = H(source);

			String key = null;
			String value = null;
			while(source.dataPosition() < msNamedID) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						G(source, fieldId);
					} else {
						value = j(source, fieldId);
					}
				} else {
					key = j(source, fieldId);
				}
			}

			p(source, msNamedID);
			return new KeyValueParcel(key, value);
		}
		// Ids 2 to 9 are read, with no case for id 1; lists come from ids 6 and 9 and flags from
		// 4, 5, 7 and 8, all passed in id order.
		case 8: {
			int msCompositeFlag = H(source);

			String compositeFlag = null;
			String initializationState2 = null;
			ArrayList extendedValues = null;
			ArrayList imaString = null;
			boolean skipParameters = false;
			boolean useBufferBoolean = false;
			boolean imaBoolean = false;
			boolean mmaBoolean = false;
			while(source.dataPosition() < msCompositeFlag) {
				int fieldId = source.readInt();
				switch((char)fieldId) {
				case 2:
					compositeFlag = j(source, fieldId);
					break;
				case 3:
					initializationState2 = j(source, fieldId);
					break;
				case 4:
					skipParameters = v(source, fieldId);
					break;
				case 5:
					useBufferBoolean = v(source, fieldId);
					break;
				case 6:
					extendedValues = l(source, fieldId);
					break;
				case 7:
					imaBoolean = v(source, fieldId);
					break;
				case 8:
					mmaBoolean = v(source, fieldId);
					break;
				case 9:
					imaString = l(source, fieldId);
					break;
				default:
					G(source, fieldId);
				}
			}

			p(source, msCompositeFlag);
			return new CompositeFlagParcel(compositeFlag, initializationState2, skipParameters, useBufferBoolean,
					extendedValues, imaBoolean, mmaBoolean, imaString);
		}
		// No bound or loop here: the constructor receives the parcel at its current position and
		// does its own reading.
		case 9:
			return new ReaderParcel(source);

		// Ids 1 and 2 are strings, id 3 a TargetParcel and id 4 a SourceParcel; the constructor
		// takes them in that id order.
		case 10: {
			int msTokenPair = H(source);
			String token = null;
			String imaDebugType = null;
			TargetParcel imaDataflowParams = null;
			SourceParcel mmaDataflowParams = null;

			while(source.dataPosition() < msTokenPair) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						if(field != 3) {
							if(field != 4) {
								G(source, fieldId);
							} else {
								mmaDataflowParams = (SourceParcel)i(source, fieldId, SourceParcel.CREATOR);
							}
						} else {
							imaDataflowParams = (TargetParcel)i(source, fieldId, TargetParcel.CREATOR);
						}
					} else {
						imaDebugType = j(source, fieldId);
					}
				} else {
					token = j(source, fieldId);
				}
			}

			p(source, msTokenPair);
			return new TokenPairParcel(token, imaDebugType, imaDataflowParams, mmaDataflowParams);
		}
		// There is no case for id 1; the string comes from id 2 but is passed first, followed by
		// the ints from ids 3 and 4 and the flags from ids 5 and 6.
		case 11: {
			int dataPosition = H(source);
			int inlineFrequency = 0;
			int continueMs = 0;
			boolean autoResumeInitialized = false;
			boolean onResumeForce = false;
			String UUIDVersion = null;

			while(source.dataPosition() < dataPosition) {
				int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 2) {
					if(field != 3) {
						if(field != 4) {
							if(field != 5) {
								if(field != 6) {
									G(source, fieldId);
								} else {
									onResumeForce = v(source, fieldId);
								}
							} else {
								autoResumeInitialized = v(source, fieldId);
							}
						} else {
							continueMs = A(source, fieldId);
						}
					} else {
						inlineFrequency = A(source, fieldId);
					}
				} else {
					UUIDVersion = j(source, fieldId);
				}
			}

			p(source, dataPosition);
			return new SizeFlagsParcel(UUIDVersion, inlineFrequency, continueMs, autoResumeInitialized,
					onResumeForce);
		}
		// All seven ids are read, six ints and one string at id 5, and the constructor takes them
		// in id order, so metricName sits fifth.
		case 12: {
			int msExtendedRequest = H(source);
			int activeViewMinTimeMs = 0;
			int unmuteAfterMs = 0;
			int maxDurationS = 0;
			int requestTimeoutMs = 0;
			int reloadMs = 0;
			int durationOffsetMs = 0;
			String metricName = null;

			while(source.dataPosition() < msExtendedRequest) {
				final int fieldId = source.readInt();
				switch((char)fieldId) {
				case 1:
					activeViewMinTimeMs = A(source, fieldId);
					break;
				case 2:
					unmuteAfterMs = A(source, fieldId);
					break;
				case 3:
					maxDurationS = A(source, fieldId);
					break;
				case 4:
					requestTimeoutMs = A(source, fieldId);
					break;
				case 5:
					metricName = j(source, fieldId);
					break;
				case 6:
					reloadMs = A(source, fieldId);
					break;
				case 7:
					durationOffsetMs = A(source, fieldId);
					break;
				default:
					G(source, fieldId);
				}
			}

			p(source, msExtendedRequest);
			return new MetricsParcel(activeViewMinTimeMs, unmuteAfterMs, maxDurationS, requestTimeoutMs,
					metricName, reloadMs, durationOffsetMs);
		}
		// As with kind 9, StreamParcel reads straight from the parcel with no bound from H and no
		// call to p.
		case 13:
			return new StreamParcel(source);

		// Id 1 gives the index and id 2 the bytes; kind 16 has the same layout but builds an
		// IndexBytesParcel, so the two differ only in result type.
		case 14: {
			int msBytesIndex = H(source);
			byte[] bytes = null;
			int index = 0;

			while(source.dataPosition() < msBytesIndex) {
				final int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						G(source, fieldId);
					} else {
						bytes = f(source, fieldId);
					}
				} else {
					index = A(source, fieldId);
				}
			}

			p(source, msBytesIndex);
			return new BytesIndexParcel(index, bytes);
		}
		// The int comes from id 1, the value string from id 2 and the name from id 3, passed in
		// that same order.
		case 15: {
			int msNamedIndex = H(source);
			String value = null;
			int index2 = 0;
			String name = null;

			while(source.dataPosition() < msNamedIndex) {
				final int fieldId = source.readInt();
				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						if(field != 3) {
							G(source, fieldId);
						} else {
							name = j(source, fieldId);
						}
					} else {
						value = j(source, fieldId);
					}
				} else {
					index2 = A(source, fieldId);
				}
			}

			p(source, msNamedIndex);
			return new NamedIndexParcel(index2, value, name);
		}
		case 16: {
			int msIndexBytesParcel = H(source);
			byte[] byteValue = null;
			int index3 = 0;
			while(source.dataPosition() < msIndexBytesParcel) {
				final int fieldId = source.readInt();

				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						G(source, fieldId);
					} else {
						byteValue = f(source, fieldId);
					}
				} else {
					index3 = A(source, fieldId);
				}
			}

			p(source, msIndexBytesParcel);
			return new IndexBytesParcel(index3, byteValue);
		}
		// Ids 1, 2 and 5 are ints and ids 3 and 4 strings; the constructor takes the three ints
		// first, so fullScanIndex from id 5 comes before the strings from ids 3 and 4.
		case 17: {
			int msMultiIndex = H(source);
			String tablePrefixes = null;
			String excludeTables = null;
			int multiIndex = 0;
			int tableIndex = 0;
			int fullScanIndex = 0;
			while(source.dataPosition() < msMultiIndex) {
				final int fieldId = source.readInt();

				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						if(field != 3) {
							if(field != 4) {
								if(field != 5) {
									G(source, fieldId);
								} else {
									fullScanIndex = A(source, fieldId);
								}
							} else {
								excludeTables = j(source, fieldId);
							}
						} else {
							tablePrefixes = j(source, fieldId);
						}
					} else {
						tableIndex = A(source, fieldId);
					}
				} else {
					multiIndex = A(source, fieldId);
				}
			}

			p(source, msMultiIndex);
			return new MultiIndexParcel(multiIndex, tableIndex, fullScanIndex, tablePrefixes, excludeTables);
		}
		// Id 1 is maxRetries, id 2 the bytes and id 3 retryDelayMs, but BytesCountParcel takes the
		// bytes first, then the two ints.
		case 18: {
			int msBytesCount = H(source);
			int maxRetries = 0;
			byte[] payloadBytes = null;
			int retryDelayMs = 0;
			while(source.dataPosition() < msBytesCount) {
				final int fieldId = source.readInt();

				char field = (char)fieldId;
				if(field != 1) {
					if(field != 2) {
						if(field != 3) {
							G(source, fieldId);
						} else {
							retryDelayMs = A(source, fieldId);
						}
					} else {
						payloadBytes = f(source, fieldId);
					}
				} else {
					maxRetries = A(source, fieldId);
				}
			}

			p(source, msBytesCount);
			return new BytesCountParcel(payloadBytes, maxRetries, retryDelayMs);
		}
		// Another branch that passes the parcel on whole and leaves all reading to the
		// RecordParcel constructor.
		case 19:
			return new RecordParcel(source);

		// Catches every kind not listed above, so a misconfigured kind silently yields a
		// SettingsParcel instead of failing.
		default:
			return new SettingsParcel(source);
		}
	}

	/**
	 * Allocates an array whose component type matches what createFromParcel returns for the same
	 * kind, with every slot null; a negative size throws NegativeArraySizeException from the array
	 * creation.
	 */
	@Override public final Object[] newArray(final int input) {
		Object[] array;
		// Case values here must map to the same classes as in createFromParcel, for example kind
		// 11 giving SizeFlagsParcel in both, or an array could be built for a type the reader
		// never returns.
		switch(this.kind) {
		case 0:
			array = new RequestInfoParcel[input];
			break;
		case 1:
			array = new ConnectionInfoParcel[input];
			break;
		case 2:
			array = new ListFlagParcel[input];
			break;
		case 3:
			array = new PayloadParcel[input];
			break;
		case 4:
			array = new ExtendedRequestParcel[input];
			break;
		case 5:
			array = new NamedSourceParcel[input];
			break;
		case 6:
			array = new NamedCountParcel[input];
			break;
		case 7:
			array = new KeyValueParcel[input];
			break;
		case 8:
			array = new CompositeFlagParcel[input];
			break;
		case 9:
			array = new ReaderParcel[input];
			break;
		case 10:
			array = new TokenPairParcel[input];
			break;
		case 11:
			array = new SizeFlagsParcel[input];
			break;
		case 12:
			array = new MetricsParcel[input];
			break;
		case 13:
			array = new StreamParcel[input];
			break;
		case 14:
			array = new BytesIndexParcel[input];
			break;
		case 15:
			array = new NamedIndexParcel[input];
			break;
		case 16:
			array = new IndexBytesParcel[input];
			break;
		case 17:
			array = new MultiIndexParcel[input];
			break;
		case 18:
			array = new BytesCountParcel[input];
			break;
		case 19:
			array = new RecordParcel[input];
			break;
		// Mirrors the default in createFromParcel, so any unknown kind gets SettingsParcel arrays.
		default:
			array = new SettingsParcel[input];
		}

		// Returned as Object[] to satisfy the raw Creator interface, while the runtime component
		// type is still the specific class chosen above.
		return array;
	}
}
