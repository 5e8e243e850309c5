/*
 * Keeps a group of Disposable resources that can be added, removed and disposed together, with the
 * storage chosen by mode: 0 keeps them in an ObjectSet hash table, any other value in a
 * LinkedList. Every change takes the lock on the instance after a quick unlocked read of the
 * volatile disposed flag, then checks that flag again under the lock. Once dispose has run,
 * disposed stays true and resources stays null, so any later add disposes its argument at once and
 * returns false. Failures thrown while disposing members are collected and rethrown only after
 * every member was tried.
 */
package app.disposables

import io.reactivex.exceptions.CompositeException
import helpers.ExceptionHelper
import helpers.ObjectSet
import holders.DisposableHolder
import kotlin.jvm.internal.v_2
import java.util.ArrayList
import java.util.LinkedList

/**
 * mode is a val, so resources only ever holds the collection its branches cast to: an ObjectSet
 * for 0, a MutableList otherwise.
 */
class CompositeDisposable(@JvmField val mode: Int) :Disposable, DisposableHolder {
    /**
     * Null until the first successful add, created lazily under the lock, and set back to null by
     * dispose.
     */
    @JvmField
    var resources: Any? = null
    /**
     * Volatile so the unlocked fast-path reads see a true written under the lock by another
     * thread; it only ever goes from false to true.
     */
    @Volatile
    @JvmField
    var disposed = false
    /**
     * List-mode add: stores the resource unless the container is disposed, in which case the
     * resource is disposed right away so it is not left live, and false is returned.
     */
    private fun addResourceLocked(resource: Disposable): Boolean {
        val d = disposed
        if (!d) {
            synchronized(this) {
                // Checked again under the lock because another thread may have disposed between
                // the unlocked read and getting the monitor.
                if (!disposed) {
                    var set = resources as MutableList<Disposable>?
                    if (set == null) {
                        set = LinkedList()
                        resources = set
                    }
                    set!!.add(resource)
                    return true
                }
            }
        }
        resource.dispose()
        return false
    }

    /**
     * List-mode remove: detaches the resource without disposing it. It returns false when
     * disposed, before the first add, or when the resource is absent. A resource added twice is
     * removed one occurrence per call.
     */
    private fun removeResourceLocked(resource: Disposable?): Boolean {
        if (resource == null) {
            throw NullPointerException("Disposable item is null")
        }
        if (disposed) {
            return false
        }
        synchronized(this) {
            if (disposed) {
                return false
            }

            val set = resources as MutableList<Disposable>?
            return set != null && set.remove(resource)
        }
    }

    /**
     * List-mode dispose: sets the flag and detaches the list under the lock, then disposes the
     * members outside it so their code never runs while the monitor is held; a second call returns
     * at once.
     */
    private fun disposeAllResources() {
        if (disposed) {
            return
        }
        var set: MutableList<Disposable>? = null
        synchronized(this) {
            if (disposed) {
                return
            }
            // Setting the flag and clearing resources in one locked block means any add entering
            // the lock later sees disposed and disposes its argument instead of storing it.
            disposed = true
            set = resources as MutableList<Disposable>?
            resources = null
        }

        if (set == null) {
            return
        }

        // Every member is disposed even if an earlier one throws; the error list is allocated only
        // on the first failure.
        var errors: MutableList<Throwable>? = null
        for (d in set!!) {
            try {
                d.dispose()
            } catch (ex: Throwable) {
                v_2.J(ex)
                if (errors == null) {
                    errors = ArrayList<Throwable>()
                }
                errors.add(ex)
            }
        }

        // One failure is rethrown on its own through ExceptionHelper.toRuntimeException; two or
        // more are wrapped together in a CompositeException.
        errors?.apply {
            if (size == 1) {
                throw ExceptionHelper.toRuntimeException(this[0])
            }
            throw CompositeException(this)
        }
    }
    /**
     * Returns true when stored. Mode 0 repeats the steps of addResourceLocked but stores into an
     * ObjectSet.
     */
    fun add(resource: Disposable): Boolean {
        when(mode) {
            0 -> {
                val d = disposed
                if (!d) {
                    synchronized(this) {
                        if (!disposed) {
                            var set = resources as ObjectSet?
                            if (set == null) {
                                set = ObjectSet()
                                resources = set
                            }
                            set!!.add(resource)
                            return true
                        }
                    }
                }
                resource.dispose()
                return false
            }
            else -> {
                return addResourceLocked(resource)
            }
        }
    }

    /**
     * Detaches without disposing. In mode 0 the lookup is done here directly on the ObjectSet
     * table and mask.
     */
    fun remove(resource: Disposable?): Boolean {
        when(mode) {
            0 -> {
                if (resource == null) {
                    throw NullPointerException("disposables is null")
                }
                if (disposed) {
                    return false
                }
                synchronized(this) {
                    if (disposed) {
                        return false
                    }

                    val set = resources as ObjectSet?
                    if (set != null) {
                        // Open-addressing lookup of the resource, then removal of its slot
                        val table = set.table
                        val mask = set.mask
                        // The hash is multiplied by a fixed constant, its upper 16 bits are folded
                        // down, and it is masked to a slot. Example: with mask 15, a folded hash
                        // of 0x12345 gives slot 5; if slot 5 holds another object, slots 6, 7 and
                        // on are probed, with 15 wrapping to 0.
                        val hash = resource.hashCode() * -1640531527
                        var index = (hash xor (hash ushr 16)) and mask
                        var current: Any? = table[index]
                        if (current != null) {
                            // Comparison uses equals; reaching an empty slot ends the probe with
                            // false.
                            while (current != resource) {
                                index = (index + 1) and mask
                                current = table[index]
                                if (current == null) {
                                    return false
                                }
                            }
                            set.removeEntry(index, mask, table)
                            return true
                        }
                    }
                }

                // Reached before the first add, when the table does not exist, or when the first
                // probed slot is empty.
                return false
            }
            else -> return removeResourceLocked(resource)
        }
    }

    /**
     * Mode 0 follows disposeAllResources but scans the raw ObjectSet table, so the cost grows with
     * the table's capacity and empty slots are skipped by the Disposable type check. return@run
     * leaves only the run block.
     */
    override fun dispose() {
        when(mode) {
            0 ->
            {
                run {
                    if (disposed) {
                        return@run
                    }
                    var set: ObjectSet? = null
                    synchronized(this) {
                        if (disposed) {
                            return@run
                        }
                        disposed = true
                        set = resources as ObjectSet?
                        resources = null
                    }

                    if (set == null) {
                        return@run
                    }

                    var errors: MutableList<Throwable>? = null
                    val o = set!!.table
                    for (obj in o) {
                        if (obj is Disposable) {
                            try {
                                obj.dispose()
                            } catch (ex: Throwable) {
                                v_2.J(ex)
                                if (errors == null) {
                                    errors = ArrayList<Throwable>()
                                }
                                errors.add(ex)
                            }

                        }
                    }

                    errors?.apply {
                        if (size == 1) {
                            throw ExceptionHelper.toRuntimeException(this[0])
                        }
                        throw CompositeException(this)
                    }
                }
            }
            else -> disposeAllResources()
        }
    }

    /**
     * Disposes the resource only when remove found and detached it; an absent resource or a
     * disposed container leaves it untouched and returns false.
     */
    fun delete(resource: Disposable): Boolean {
        when(mode) {
            0 -> {
                if (remove(resource)) {
                    resource.dispose()
                    return true
                }
                return false
            }
            else -> {
                if (remove(resource)) {
                    resource.dispose()
                    return true
                }
                return false
            }
        }
    }
}
