/*
 * Bundles many unrelated callbacks in one class: each constructor stores a type code and a target
 * object, and each method that uses target casts it to the kind it needs, so calling one on an
 * instance built for another purpose can throw ClassCastException. getViewState,
 * getVisibleRootViews and onAction also branch on type. The visitChildren variants share one path:
 * gather visible root views from a session registry, order them by Z, then walk each with target
 * as the node processor. Other methods forward to target for bridge messages, barcode encoding,
 * string joining, listener removal, delayed posting, side-sheet widths and ID3 reading.
 */
package extractor;

import actions.AdAction;

import adview.TouchableView;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import appset.AppSetIdProvider;

import com.google.zxing.BarcodeFormat;

import com.google.zxing.common.BitMatrix;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetInternals;
import com.vungle.warren.i2_2;

import datasource.ContainerException;
import datasource.EndOfStreamException;
import datasource.InvalidDataException;
import datasource.ListenerHolder;
import datasource.ParserException;
import datasource.SeekException;
import datasource.UnsupportedFormatException;

import devices.DeviceStatus;

import encoders.BarcodeEncoder;

import enums.EnumIndex;

import events.EventListener;

import http.Response;

import app.codec.Evaluator;
import id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import jsbridge.BridgeListener;
import jsbridge.BridgeMessages;

import org.json.JSONException;
import org.json.JSONObject;

import platform.Logger;

import presenter.AdPresenter;
import presenter.TouchPresenter;
import presenter.WebAdPresenter;

import registry.RegisteredItem;

import reporting.Reporter;

import source.SourceCallback;

import timing.TimedCache;

import touch.TouchHandler;

import util.ErrorLog;
import util.ParsableByteArray;

public final class MultiCallback implements common.Listener, ads.AdListener, barcode.BarcodeWriter, alphaprocessor.NodeProcessor, betaprocessor.NodeProcessor, gammaprocessor.NodeProcessor, deltaprocessor.NodeProcessor, reporting.ReportListener, gestures.GestureListener, actions.ActionListener, adview.ViewListener, adview.ClickListener, OnSuccessListener, httpcallback.ResponseCallback {
   /**
    * Object the methods act on; its class depends on the constructor, for example a separator
    * String for type 7 or a java.lang.reflect.Field for type 9.
    */
   public final Object target;
   /**
    * Selects the branch in getViewState, getVisibleRootViews and onAction. It is not final, so
    * changing it later sends those methods to another registry or presenter cast.
    */
   public int type;

   public MultiCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Wraps the toggle group with type 3.
    */
   public MultiCallback(MaterialButtonToggleGroup group) {
      this(group, 3);
   }

   /**
    * Builds its own target. Type 2 gives the CopyOnWriteArrayList used by removeListenerFor, 11
    * the BarcodeEncoder used by encode, 23 a main-looper Handler for runAfter, 25 a TimedCache in
    * minutes, and 26 the LinkedHashSet used by remove. Every other code gets the ParsableByteArray
    * that readId3Metadata peeks into.
    */
   public MultiCallback(int type) {
      this.type = type;
      if(type == 2) {
         this.target = new CopyOnWriteArrayList<>();
      } else if(type == 11) {
         this.target = new BarcodeEncoder(0);
      } else if(type == 23) {
         this.target = new Handler(Looper.getMainLooper());
      } else if(type == 25) {
         this.target = new TimedCache(TimeUnit.MINUTES);
      } else if(type == 26) {
         this.target = new LinkedHashSet<>();
      } else {
         // Buffer for the ten-byte ID3 header.
         this.target = new ParsableByteArray(10);
      }
   }

   /**
    * Type 6: target is the side sheet read by getTotalWidth and getUsableWidth.
    */
   public MultiCallback(SideSheetBehavior behavior) {
      this.type = 6;
      this.target = behavior;
   }

   /**
    * Same as the type 25 int constructor, but with a caller-chosen time unit.
    */
   public MultiCallback(TimeUnit unit) {
      this.type = 25;
      this.target = new TimedCache(unit);
   }

   /**
    * Type 9; a null field fails here with NullPointerException rather than at a later use.
    */
   public MultiCallback(Field field) {
      this.type = 9;
      Objects.requireNonNull(field);
      this.target = field;
   }

   /**
    * Type 7: the separator that appendTo inserts between items; null is rejected at once.
    */
   public MultiCallback(String separator) {
      this.type = 7;
      Objects.requireNonNull(separator);
      this.target = separator;
   }

   /**
    * Wraps the source callback with type 1.
    */
   public MultiCallback(SourceCallback callback) {
      this(callback, 1);
   }

   /**
    * Types 12 and 13 return a zero-filled state from their own StateJson factories, type 14 also
    * records noOutputDevice, and every other type uses the delta factory.
    */
   @Override
   public final JSONObject getViewState(View view) {
      switch(this.type) {
      case 12:
         return alphastate.StateJson.create(0, 0, 0, 0);
      case 13:
         return betastate.StateJson.create(0, 0, 0, 0);
      case 14: {
         JSONObject state = gammastate.StateJson.create(0, 0, 0, 0);
         int deviceType = 2;
         int modeType = Logger.uiModeManager.getCurrentModeType();
         // Mode type 1 keeps device type 2, mode type 4 gives 1, and anything else gives 3. Only
         // device type 1 becomes DeviceStatus.TELEVISION; the rest use status 2.
         if(modeType != 1) {
            if(modeType != 4) {
               deviceType = 3;
            } else {
               deviceType = 1;
            }
         }

         int status = deviceType == 1 ? DeviceStatus.TELEVISION : 2;
         boolean noOutputDevice = false;
         // noOutputDevice is true only when the switch map holds 1 at the status's ordinal.
         switch(gammastate.StatusSwitchMap.values[EnumIndex.ordinal(status)]) {
         case 1:
            noOutputDevice = true;
            break;
         default:
            break;
         }

         // A JSONException is only logged, and the state is returned without the flag.
         try {
            state.put("noOutputDevice", noOutputDevice);
         } catch (JSONException e) {
            ErrorLog.log("Error with setting output device status", e);
         }

         return state;
      }
      default:
         return deltastate.StateJson.create(0, 0, 0, 0);
      }
   }

   /**
    * Reads the beta session registry directly, the same way getVisibleRootViews reads the others,
    * so its result does not depend on type. With no registry instance nothing is walked.
    */
   @Override
   public final void visitChildren(View view, JSONObject state, betaprocessor.TreeWalker walker, boolean recursive) {
      ArrayList rootViews = new ArrayList();
      betaregistry.SessionRegistry registry = betaregistry.SessionRegistry.instance;
      if(registry != null) {
         Collection sessions = Collections.unmodifiableCollection(registry.sessions);
         // IdentityHashMap compares views by reference, so each distinct root view is collected
         // once even when several sessions share it.
         IdentityHashMap seenRoots = new IdentityHashMap(sessions.size() * 2 + 3);
         for(betasession.AdSession session : (Collection<betasession.AdSession>)sessions) {
            // Sessions whose view reference yields null are skipped.
            View sessionView = (View)session.viewRef.get();
            if(sessionView != null) {
               // Visible when attached, shown and no view up to the root is fully transparent.
               boolean visible = false;
               if(sessionView.isAttachedToWindow() && sessionView.isShown()) {
                  visible = true;
                  View current = sessionView;
                  while(current != null) {
                     if(current.getAlpha() == 0.0F) {
                        visible = false;
                        break;
                     }

                     ViewParent parent = current.getParent();
                     current = parent instanceof View ? (View)parent : null;
                  }
               }

               if(visible) {
                  View rootView = sessionView.getRootView();
                  if(rootView != null && !seenRoots.containsKey(rootView)) {
                     seenRoots.put(rootView, rootView);
                     float z = rootView.getZ();
                     int index = rootViews.size();

                     // Insertion sort by Z: the index moves left past roots with strictly greater
                     // Z, so the list stays ascending and roots with equal Z keep registry order.
                     // Z values 0, 2, then 1 end as [0, 1, 2].
                     while(index > 0 && ((View)rootViews.get(index - 1)).getZ() > z) {
                        --index;
                     }

                     rootViews.add(index, rootView);
                  }
               }
            }
         }
      }

      // Roots are walked in ascending Z order, each with target as the node processor.
      for(View rootView : (ArrayList<View>)rootViews) {
         ((betawalker.ChildWalker)walker).walk(rootView, (betaprocessor.NodeProcessor)this.target, state);
      }
   }

   /**
    * Sends target two bridge messages with the same arguments through i2_2.b, first one built with
    * 3 and 0, then one built with 1 and 1. Always returns an empty array.
    */
   @Override
   public final String[] postArguments(String[] arguments) {
      BridgeListener listener = (BridgeListener)this.target;
      ((i2_2)listener).b(BridgeMessages.create(null, 3, arguments, 0));
      listener = (BridgeListener)this.target;
      ((i2_2)listener).b(BridgeMessages.create(null, 1, arguments, 1));
      return new String[0];
   }

   /**
    * Encodes UPC-A only: a zero is prefixed and the result is encoded as EAN-13, so the 12-digit
    * "012345678905" becomes "0012345678905". Any other format throws IllegalArgumentException.
    */
   @Override
   public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
      if(format == BarcodeFormat.UPC_A) {
         contents = "0".concat(String.valueOf(contents));
         return ((BarcodeEncoder)this.target).encode(contents, BarcodeFormat.EAN_13, width, height, hints);
      } else {
         throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
      }
   }

   /**
    * Returns the root views of visible ad sessions, deduplicated and sorted by ascending Z, from
    * the registry chosen by type: 12 alpha, 14 gamma, any other delta. A missing registry instance
    * yields an empty list.
    */
   public final ArrayList getVisibleRootViews() {
      switch(this.type) {
      case 12: {
         ArrayList rootViews = new ArrayList();
         alpharegistry.SessionRegistry registry = alpharegistry.SessionRegistry.instance;
         if(registry != null) {
            Collection sessions = Collections.unmodifiableCollection(registry.sessions);
            IdentityHashMap seenRoots = new IdentityHashMap(sessions.size() * 2 + 3);
            for(alphasession.AdSession session : (Collection<alphasession.AdSession>)sessions) {
               View sessionView = (View)session.viewRef.get();
               if(sessionView != null) {
                  boolean visible = false;
                  if(sessionView.isAttachedToWindow() && sessionView.isShown()) {
                     visible = true;
                     View current = sessionView;
                     while(current != null) {
                        if(current.getAlpha() == 0.0F) {
                           visible = false;
                           break;
                        }

                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View)parent : null;
                     }
                  }

                  if(visible) {
                     View rootView = sessionView.getRootView();
                     if(rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots.put(rootView, rootView);
                        float z = rootView.getZ();
                        int index = rootViews.size();

                        while(index > 0 && ((View)rootViews.get(index - 1)).getZ() > z) {
                           --index;
                        }

                        rootViews.add(index, rootView);
                     }
                  }
               }
            }
         }

         return rootViews;
      }
      case 14: {
         ArrayList rootViews = new ArrayList();
         gammaregistry.SessionRegistry registry = gammaregistry.SessionRegistry.instance;
         if(registry != null) {
            // The gamma registry supplies its sessions through getSessions rather than a field
            // wrapped here.
            Collection sessions = registry.getSessions();
            IdentityHashMap seenRoots = new IdentityHashMap(sessions.size() * 2 + 3);
            for(gammasession.AdSession session : (Collection<gammasession.AdSession>)sessions) {
               View sessionView = (View)session.viewRef.get();
               if(sessionView != null) {
                  boolean visible = false;
                  if(sessionView.isAttachedToWindow() && sessionView.isShown()) {
                     visible = true;
                     View current = sessionView;
                     while(current != null) {
                        if(current.getAlpha() == 0.0F) {
                           visible = false;
                           break;
                        }

                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View)parent : null;
                     }
                  }

                  if(visible) {
                     View rootView = sessionView.getRootView();
                     if(rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots.put(rootView, rootView);
                        float z = rootView.getZ();
                        int index = rootViews.size();

                        while(index > 0 && ((View)rootViews.get(index - 1)).getZ() > z) {
                           --index;
                        }

                        rootViews.add(index, rootView);
                     }
                  }
               }
            }
         }

         return rootViews;
      }
      default: {
         ArrayList rootViews = new ArrayList();
         deltaregistry.SessionRegistry registry = deltaregistry.SessionRegistry.instance;
         if(registry != null) {
            Collection sessions = Collections.unmodifiableCollection(registry.sessions);
            IdentityHashMap seenRoots = new IdentityHashMap(sessions.size() * 2 + 3);
            for(deltasession.AdSession session : (Collection<deltasession.AdSession>)sessions) {
               View sessionView = (View)session.viewRef.get();
               if(sessionView != null) {
                  boolean visible = false;
                  if(sessionView.isAttachedToWindow() && sessionView.isShown()) {
                     visible = true;
                     View current = sessionView;
                     while(current != null) {
                        if(current.getAlpha() == 0.0F) {
                           visible = false;
                           break;
                        }

                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View)parent : null;
                     }
                  }

                  if(visible) {
                     View rootView = sessionView.getRootView();
                     if(rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots.put(rootView, rootView);
                        float z = rootView.getZ();
                        int index = rootViews.size();

                        while(index > 0 && ((View)rootViews.get(index - 1)).getZ() > z) {
                           --index;
                        }

                        rootViews.add(index, rootView);
                     }
                  }
               }
            }
         }

         return rootViews;
      }
      }
   }

   /**
    * Joins parts into builder with target as the separator: ["a", "b", "c"] with ", " appends "a,
    * b, c". An empty collection appends nothing, a null element throws NullPointerException, and
    * elements that are not CharSequence are appended by toString.
    */
   public final void appendTo(StringBuilder builder, AbstractCollection parts) {
      Iterator iterator = parts.iterator();
      try {
         if(iterator.hasNext()) {
            Object first = iterator.next();
            Objects.requireNonNull(first);
            ((Appendable)builder).append(first instanceof CharSequence ? (CharSequence)first : first.toString());
            while(iterator.hasNext()) {
               ((Appendable)builder).append((String)this.target);
               Object next = iterator.next();
               Objects.requireNonNull(next);
               ((Appendable)builder).append(next instanceof CharSequence ? (CharSequence)next : next.toString());
            }
         }
      } catch (IOException e) {
         // StringBuilder's append never throws IOException, but the Appendable interface declares
         // it, so it is rethrown as an AssertionError.
         throw new AssertionError(e);
      }
   }

   /**
    * Removes the item from target's Set while holding this instance's monitor; target must be a
    * Set, as built for type 26.
    */
   public final synchronized void remove(RegisteredItem item) {
      ((Set)this.target).remove(item);
   }

   /**
    * Reports deeplinkSuccess only for DEEP_LINK, to an AdPresenter for type 18 or to a
    * WebAdPresenter for every other type. Other actions are ignored.
    */
   @Override
   public final void onAction(AdAction action) {
      AdAction deepLink = AdAction.DEEP_LINK;
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 18:
         if(action == deepLink) {
            ((AdPresenter)target).report("deeplinkSuccess", null);
         }
         return;
      default:
         if(action == deepLink) {
            WebAdPresenter webPresenter = (WebAdPresenter)target;
            int state = WebAdPresenter.DEFAULT_STATE;
            webPresenter.report("deeplinkSuccess", null);
         }
         return;
      }
   }

   /**
    * Sends target one bridge message built from 2, no arguments and 1, and always returns an empty
    * array.
    */
   @Override
   public final String[] postSignal() {
      BridgeListener listener = (BridgeListener)this.target;
      ((i2_2)listener).b(BridgeMessages.create(null, 2, null, 1));
      return new String[0];
   }

   /**
    * Uses getVisibleRootViews, so which registry is read depends on type (12 for the alpha
    * registry), not on this overload. notify is passed on to each walk.
    */
   @Override
   public final void visitChildren(View view, JSONObject state, alphaprocessor.TreeWalker walker, boolean recursive, boolean notify) {
      for(View rootView : (ArrayList<View>)this.getVisibleRootViews()) {
         ((alphawalker.ChildWalker)walker).walk(rootView, (alphaprocessor.NodeProcessor)this.target, state, notify);
      }
   }

   /**
    * Uses getVisibleRootViews, so the gamma registry is read only when type is 14. notify is
    * passed on to each walk.
    */
   @Override
   public final void visitChildren(View view, JSONObject state, gammaprocessor.TreeWalker walker, boolean recursive, boolean notify) {
      for(View rootView : (ArrayList<View>)this.getVisibleRootViews()) {
         ((gammawalker.ChildWalker)walker).walk(rootView, (gammaprocessor.NodeProcessor)this.target, state, notify);
      }
   }

   /**
    * Sends the JSON text as the message body, built with 0, no arguments and 1.
    */
   @Override
   public final void postJson(com.google.gson.JsonObject json) {
      BridgeListener listener = (BridgeListener)this.target;
      ((i2_2)listener).b(BridgeMessages.create(json.toString(), 0, null, 1));
   }

   /**
    * Forwards the event to the view's touch handler, which must be a TouchPresenter; events are
    * dropped while no handler is set.
    */
   @Override
   public final void onTouch(MotionEvent event) {
      TouchHandler handler = ((TouchableView)this.target).touchHandler;
      if(handler != null) {
         ((TouchPresenter)handler).onTouch(event);
      }

   }

   /**
    * Walks each root from getVisibleRootViews with the delta walker; that list comes from the
    * delta registry only for types other than 12 and 14.
    */
   @Override
   public final void visitChildren(View view, JSONObject state, deltaprocessor.TreeWalker walker, boolean recursive) {
      Iterator iterator = this.getVisibleRootViews().iterator();

      while(iterator.hasNext()) {
         View rootView = (View)iterator.next();
         ((deltawalker.ChildWalker)walker).walk(rootView, (deltaprocessor.NodeProcessor)this.target, state);
      }

   }

   /**
    * Only logs a debug line; the response itself is not read.
    */
   @Override
   public final void onResponse(Response response) {
      int state = Reporter.state;
      Log.d("b", "send RI success");
   }

   @Override
   public final void receiveArguments(String[] arguments) {
   }

   /**
    * Only logs a debug line; the error is not logged or rethrown.
    */
   @Override
   public final void onFailure(Throwable error) {
      int state = Reporter.state;
      Log.d("b", "send RI Failure");
   }

   /**
    * Stores the id on the provider even when it is empty. Only a non-empty id is written into an
    * appSetIdCookie record and passed to the provider's repository. A null result changes nothing.
    */
   @Override
   public final void onSuccess(Object result) {
      AppSetIdInfo info = (AppSetIdInfo)result;
      if(info != null) {
         AppSetIdProvider provider = (AppSetIdProvider)this.target;
         String appSetId = info.getId();
         provider.appSetId = appSetId;
         if(!TextUtils.isEmpty(appSetId)) {
            com.vungle.warren.model.i_2 cookie = new com.vungle.warren.model.i_2("appSetIdCookie");
            cookie.d(((AppSetIdProvider)this.target).appSetId, "appSetId");
            ((AppSetIdProvider)this.target).repository.save(cookie, null, false);
         }
      }

   }

   /**
    * Peeks consecutive ID3 tags at the peek position; only the first is decoded, and later ones
    * are stepped over. The loop ends when a ten-byte header cannot be peeked or lacks the marker,
    * but an EOFException while peeking a tag body propagates. Returns null when no tag is found.
    */
   public final Metadata readId3Metadata(ExtractorInput input, Evaluator evaluator) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException {
      Object buffer = this.target;
      Metadata metadata = null;
      int peekedLength = 0;

      while(true) {
         try {
            input.peekFully(((ParsableByteArray)buffer).data, 0, 10);
         } catch (EOFException e) {
            break;
         }

         ParsableByteArray header = (ParsableByteArray)buffer;
         header.setPosition(0);
         // 4801587 is the "ID3" tag marker.
         if(header.readUnsignedInt24() != 4801587) {
            break;
         }

         // Skips the two version bytes and the flag byte. The synchsafe size that follows excludes
         // the ten-byte header: size bytes 00 00 02 01 give 2*128+1 = 257, so totalLength is 267.
         header.skipBytes(3);
         int tagLength = header.readSynchSafeInt();
         int totalLength = tagLength + 10;
         if(metadata == null) {
            // The decoder gets the whole tag including its header, so the header bytes are copied
            // in before the body is peeked behind them.
            byte[] tag = new byte[totalLength];
            System.arraycopy(header.data, 0, tag, 0, 10);
            input.peekFully(tag, 10, tagLength);
            metadata = new Id3Decoder(evaluator).decode(totalLength, tag);
         } else {
            input.advancePeekPosition(tagLength);
         }

         peekedLength += totalLength;
      }

      // Resetting and then advancing by the summed lengths leaves the peek position just past the
      // last tag found, or at the reset point when there was none.
      input.resetPeekPosition();
      input.advancePeekPosition(peekedLength);
      return metadata;
   }

   public final void removeListenerFor(EventListener listener) {
      // Marks and removes every holder whose listener is the same object. The CopyOnWriteArrayList
      // iterator works on a snapshot, so removing during the loop does not throw.
      Iterator iterator = ((CopyOnWriteArrayList)this.target).iterator();

      while(iterator.hasNext()) {
         ListenerHolder holder = (ListenerHolder)iterator.next();
         if(holder.listener == listener) {
            holder.released = true;
            ((CopyOnWriteArrayList)this.target).remove(holder);
         }
      }

   }

   /**
    * Posts to target's Handler at uptime plus delayMs. uptimeMillis does not count deep sleep, so
    * the run can come later in wall-clock time.
    */
   public final void runAfter(Runnable runnable, long delayMs) {
      ((Handler)this.target).postAtTime(runnable, SystemClock.uptimeMillis() + delayMs);
   }

   /**
    * Parent width minus the sheet's child width and inner margin, floored at 0: 1080 - 900 - 200
    * gives 0 rather than -20.
    */
   public final int getUsableWidth() {
      int totalWidth = this.getTotalWidth();
      SideSheetBehavior behavior = (SideSheetBehavior)this.target;
      return Math.max(0, totalWidth - SideSheetInternals.childWidth(behavior) - SideSheetInternals.innerMargin(behavior));
   }

   public final int getTotalWidth() {
      return SideSheetInternals.parentWidth((SideSheetBehavior)this.target);
   }
}
