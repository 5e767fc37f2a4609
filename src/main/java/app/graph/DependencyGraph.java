package app.graph;

import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;

/**
 * A generic graph of nodes of type <T>, each mapped to the list of
 * nodes it depends on.
 */
public final class DependencyGraph<T> {
    public final SimplePool buffer = new SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> dependencies = new SimpleArrayMap<>();

    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    // Depth-first walk: adds a node to resolved after all of its dependencies, throws on a cycle
    public final void visit(final T node, final ArrayList<T> resolved, final HashSet<T> unresolved){
        if (resolved.contains(node)) {
            return;
        }
        // unresolved holds the nodes on the current path, so reaching one of them again means a
        // cycle. For example, with a -> b and b -> a, visiting a reaches b, then a again, and
        // throws.
        if (unresolved.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        unresolved.add(node);
        // A node with no entry has no dependencies and is resolved at once.
        ArrayList<T> entry = dependencies.getOrDefault(node, null);
        if(entry != null){
            int n = entry.size();
            for (int i = 0; i < n; i++) {
                visit(entry.get(i), resolved, unresolved);
            }
        }
        unresolved.remove(node);
        // Added only after all its dependencies, so resolved lists dependencies before the nodes
        // that need them.
        resolved.add(node);
    }
}
