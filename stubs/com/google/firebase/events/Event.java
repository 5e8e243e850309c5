// Stand-in for Firebase events (not served here).
package com.google.firebase.events;

public class Event<T> {
}
