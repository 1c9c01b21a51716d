/*
 * Keeps items that have intervals in a self-balancing AVL tree ordered by the items' compareTo, so
 * that range queries can skip whole subtrees. Each node stores its balance (right height minus
 * left height) and maxEnd, the item with the largest end position below it. add and remove
 * recompute maxEnd bottom-up along the search path and then rotate, refreshing maxEnd for the
 * nodes they move. Every add, remove or clear drops all stored result lists, so getAll and the
 * query methods rebuild from the current tree. A static counter in TreeMetrics counts rotations
 * across all trees.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AVLIntervalTree
{
    /**
     * Rotation counter shared by every tree in the process. add and remove raise it once per
     * rebalance, and startTrackingRebalances resets it to zero.
     */
    public static class TreeMetrics
    {
        public static void startTrackingRebalances()
        {
            rebalanceCount = 0;
        }

        public static String reportRebalances()
        {
            StringBuffer results = new StringBuffer();
            results.append("AVLIntervalTree rebalanced ");
            results.append(rebalanceCount);
            results.append(" times.");
            return results.toString();
        }

        public static int rebalanceCount = 0;

        public TreeMetrics()
        {
        }

    }

    /**
     * Tree node that compares by its item, so add and remove can build a probe node around the
     * target item and compare it with stored nodes.
     */
    protected class Node
        implements Comparable
    {

        public String toString()
        {
            StringBuffer str = new StringBuffer();
            str.append(balance);
            str.append(' ');
            str.append(maxEnd);
            str.append(' ');
            str.append(item);
            return str.toString();
        }

        /**
         * Picks whichever of this item, the left child's maxEnd and the right child's maxEnd has
         * the greatest end position, keeping its own item on ties. The children must already be
         * current, which is why callers walk the path from the deepest node upward. Example: the
         * item ends at 10, the left maxEnd at 25 and the right at 18, so maxEnd becomes the left
         * child's.
         */
        public void updateLargestEndValue()
        {
            maxEnd = item;
            if(left != null && left.maxEnd.getInterval().getEndPosition().compareTo(maxEnd.getInterval().getEndPosition()) > 0)
                maxEnd = left.maxEnd;
            if(right != null && right.maxEnd.getInterval().getEndPosition().compareTo(maxEnd.getInterval().getEndPosition()) > 0)
                maxEnd = right.maxEnd;
        }

        /**
         * Any argument that is not a Node raises ClassCastException naming its class and value.
         */
        public int compareTo(Object object)
        {
            if(object instanceof Node)
                return item.compareTo(((Node)object).item);
            else
                throw new ClassCastException((new StringBuffer()).append(object.getClass().toString()).append(' ').append(object.toString()).toString());
        }

        /**
         * Item with the largest end position in this node's subtree. The queries test it to skip a
         * whole subtree.
         */
        public Interval.HasInterval maxEnd;
        /**
         * Height of the right subtree minus height of the left. checkIntegrity requires it to lie
         * in -1..1.
         */
        public byte balance;
        public final Interval.HasInterval item;
        public Node left;
        public Node right;
        /**
         * Traversal mark used only by getAllInTreeOrder, written on the nodes themselves.
         */
        private byte state;

        public Node(Interval.HasInterval item)
        {
            this.item = item;
            balance = 0;
            maxEnd = item;
            right = null;
            left = null;
        }
    }


    public AVLIntervalTree()
    {
        root = null;
        size = 0;
        dirty = false;
        clearCachedQueries();
    }

    /**
     * Forgets every stored result list and query interval. Called on each change so that a later
     * call does not return items from before it.
     */
    protected void clearCachedQueries()
    {
        containsQuery = null;
        containedByQuery = null;
        overlapQuery = null;
        allItems = null;
        itemsInTreeOrder = null;
        itemsThatContain = null;
        itemsContainedBy = null;
        itemsThatOverlap = null;
    }

    /**
     * Returns false without changing the tree when an item that compares equal is already present,
     * and logs an error if the two items are not also equals. Otherwise it attaches a leaf, fixes
     * balances and maxEnd, and returns true.
     */
    public boolean add(Interval.HasInterval item)
    {
        boolean success = false;
        if(root == null)
        {
            root = new Node(item);
            size++;
            dirty = true;
            clearCachedQueries();
            success = true;
        } else
        {
            // Deepest node on the search path with non-zero balance, and its parent. Only that
            // subtree can reach balance ±2, so it is the one that may need rotating.
            Node unbalancedGrandParent = null;
            Node unbalancedRoot = root;
            Node parent = null;
            Node node = root;
            int unbalancedSubtreePathLength = 0;
            // A path can't be deeper than the current size, so size + 1 slots hold any path.
            boolean path[] = new boolean[size + 1];
            Node pathNodes[] = new Node[path.length];
            Node newNode = new Node(item);
            int depth = 0;
            while(node != null)
            {
                pathNodes[depth] = node;
                // The path is restarted here, so afterwards it holds only the turns taken from
                // unbalancedRoot down; true means left.
                if(node.balance != 0)
                {
                    unbalancedGrandParent = parent;
                    unbalancedRoot = node;
                    unbalancedSubtreePathLength = 0;
                }
                parent = node;
                int cmp;
                if((cmp = newNode.compareTo(node)) < 0)
                {
                    node = node.left;
                    path[unbalancedSubtreePathLength] = true;
                } else
                if(cmp == 0)
                {
                    if(!newNode.item.equals(node.item))
                        LOG.error((new StringBuffer()).append("Item not added that should have due to bad compareTo==0 for object: ").append(newNode.item.getClass().getName()).toString());
                    else
                        LOG.debug("Not adding item into AVLTree due to existence of duplicate item");
                    // Duplicates are rejected, so no two items that compare equal can coexist in
                    // the tree.
                    return false;
                } else
                {
                    node = node.right;
                    path[unbalancedSubtreePathLength] = false;
                }
                unbalancedSubtreePathLength++;
                depth++;
            }

            size++;
            dirty = true;
            clearCachedQueries();
            // The last recorded turn tells on which side of parent the new leaf hangs.
            if(path[unbalancedSubtreePathLength - 1])
                parent.left = new Node(item);
            else
                parent.right = new Node(item);
            // Goes bottom-up so each node sees its children's already updated maxEnd.
            for(int index = depth - 1; index >= 0; index--)
                pathNodes[index].updateLargestEndValue();

            // Every node below unbalancedRoot on the path had balance 0, so each shifts by exactly
            // one toward the side taken. unbalancedRoot itself may reach ±2.
            node = unbalancedRoot;
            for(int i = 0; i < unbalancedSubtreePathLength; i++)
                if(path[i])
                {
                    node.balance--;
                    node = node.left;
                } else
                {
                    node.balance++;
                    node = node.right;
                }

            Node newRoot = null;
            // Left-heavy case; the branch for 2 is its mirror. Example: inserting 1, 2, 3 in that
            // order leaves root 1 at balance 2 with right child 2 at balance 1. The single
            // rotation then makes 2 the root with children 1 and 3, all at balance 0.
            if(unbalancedRoot.balance == -2)
            {
                TreeMetrics.rebalanceCount++;
                Node thetaChild = unbalancedRoot.left;
                // Left-left case takes one rotation. Otherwise it is left-right, and thetaChild's
                // right child becomes the subtree root through a double rotation.
                if(thetaChild.balance == -1)
                {
                    newRoot = thetaChild;
                    unbalancedRoot.left = newRoot.right;
                    newRoot.right = unbalancedRoot;
                    unbalancedRoot.balance = 0;
                    newRoot.balance = 0;
                } else
                {
                    newRoot = thetaChild.right;
                    thetaChild.right = newRoot.left;
                    newRoot.left = thetaChild;
                    unbalancedRoot.left = newRoot.right;
                    newRoot.right = unbalancedRoot;
                    // thetaChild now hangs below newRoot, so its maxEnd must be refreshed before
                    // newRoot's. unbalancedRoot is refreshed after this branch.
                    thetaChild.updateLargestEndValue();
                    // The new root's old balance tells which of its two new children received the
                    // taller half of its former subtrees.
                    if(newRoot.balance == -1)
                    {
                        thetaChild.balance = 0;
                        unbalancedRoot.balance = 1;
                    } else
                    if(newRoot.balance == 0)
                    {
                        unbalancedRoot.balance = 0;
                        thetaChild.balance = 0;
                    } else
                    {
                        thetaChild.balance = -1;
                        unbalancedRoot.balance = 0;
                    }
                    newRoot.balance = 0;
                }
            } else
            if(unbalancedRoot.balance == 2)
            {
                TreeMetrics.rebalanceCount++;
                Node thetaChild = unbalancedRoot.right;
                if(thetaChild.balance == 1)
                {
                    newRoot = thetaChild;
                    unbalancedRoot.right = newRoot.left;
                    newRoot.left = unbalancedRoot;
                    unbalancedRoot.balance = 0;
                    newRoot.balance = 0;
                } else
                {
                    newRoot = thetaChild.left;
                    thetaChild.left = newRoot.right;
                    newRoot.right = thetaChild;
                    unbalancedRoot.right = newRoot.left;
                    newRoot.left = unbalancedRoot;
                    thetaChild.updateLargestEndValue();
                    if(newRoot.balance == 1)
                    {
                        thetaChild.balance = 0;
                        unbalancedRoot.balance = -1;
                    } else
                    if(newRoot.balance == 0)
                    {
                        unbalancedRoot.balance = 0;
                        thetaChild.balance = 0;
                    } else
                    {
                        thetaChild.balance = 1;
                        unbalancedRoot.balance = 0;
                    }
                    newRoot.balance = 0;
                }
            } else
            {
                // No rotation is needed, and maxEnd was already updated along the whole path.
                success = true;
                return success;
            }
            // The order matters: first the demoted node, then the new subtree root that now sits
            // above it.
            unbalancedRoot.updateLargestEndValue();
            newRoot.updateLargestEndValue();
            // Hangs the rotated subtree where unbalancedRoot used to be and refreshes the
            // grandparent whose child changed. Nodes higher up keep their maxEnd because the
            // subtree holds the same items.
            if(unbalancedGrandParent == null)
                root = newRoot;
            else
            {
                if(unbalancedRoot != unbalancedGrandParent.left)
                    unbalancedGrandParent.right = newRoot;
                else
                    unbalancedGrandParent.left = newRoot;
                unbalancedGrandParent.updateLargestEndValue();
            }
            success = true;
        }
        return success;
    }

    /**
     * Recomputes subtree heights at every node to confirm ordering, the ±1 bound and that each
     * stored balance matches.
     */
    public boolean checkIntegrity()
    {
        return checkIntegrity(root);
    }

    /**
     * All items in compareTo order. The same list object is returned until add, remove or clear
     * drops it.
     */
    public List getAll()
    {
        if(allItems == null)
        {
            allItems = new ArrayList(size);
            getAll(allItems, root);
        }
        return allItems;
    }

    /**
     * Height in nodes: 0 for an empty tree, 1 for a single node.
     */
    protected int deepestPath()
    {
        return deepestPath(root, 0);
    }

    /**
     * Returns null, not an empty list, on an empty tree. The order comes from a queue walk, not
     * from in-order traversal.
     */
    public List getAllInTreeOrder()
    {
        if(size == 0)
            return null;
        if(itemsInTreeOrder == null)
        {
            itemsInTreeOrder = new ArrayList(size);
            LinkedList queue = new LinkedList();
            // The root is marked like a right child, so it queues its left child before its right.
            root.state = STATE_RIGHT;
            queue.addLast(root);
            getAllInTreeOrder(itemsInTreeOrder, queue);
        }
        return itemsInTreeOrder;
    }

    /**
     * With a null target the error is logged and whatever list is held, possibly null, is
     * returned. Otherwise the list is rebuilt when none is held or the target differs from
     * containedByQuery.
     */
    public List getItemsContainedBy(Interval targetInterval)
    {
        if(targetInterval == null)
            LOG.error("null Interval passed in as search parameter");
        else
        if(itemsContainedBy == null || !targetInterval.equals(containedByQuery))
        {
            itemsContainedBy = new ArrayList();
            getContainedInInterval(itemsContainedBy, root, targetInterval);
        }
        return itemsContainedBy;
    }

    /**
     * Same rules as getItemsContainedBy, using containsQuery and keeping items whose intervals
     * contain the target.
     */
    public List getItemsThatContain(Interval targetInterval)
    {
        if(targetInterval == null)
            LOG.error("null Interval passed in as search parameter");
        else
        if(itemsThatContain == null || !targetInterval.equals(containsQuery))
        {
            itemsThatContain = new ArrayList();
            getContainsInterval(itemsThatContain, root, targetInterval);
        }
        return itemsThatContain;
    }

    public boolean insert(Interval.HasInterval item)
    {
        return add(item);
    }

    public List query(Interval targetInterval)
    {
        return getItemsThatOverlap(targetInterval);
    }

    /**
     * Same rules as getItemsContainedBy, using overlapQuery and keeping items whose intervals
     * overlap the target.
     */
    public List getItemsThatOverlap(Interval targetInterval)
    {
        if(targetInterval == null)
            LOG.error("null Interval passed in as search parameter");
        else
        if(itemsThatOverlap == null || !targetInterval.equals(overlapQuery))
        {
            itemsThatOverlap = new ArrayList();
            getOverlapsInterval(itemsThatOverlap, root, targetInterval);
        }
        return itemsThatOverlap;
    }

    /**
     * Marks for getAllInTreeOrder. A node entered as a left child gets 1, and one entered as the
     * root or a right child gets 3. STATE_DONE shares the value 3.
     */
    private static final byte STATE_LEFT = 1;
    private static final byte STATE_RIGHT = 3;
    private static final byte STATE_DONE = 3;


	/**
	 * Finds the node whose item compares equal to and equals the target, then unlinks it. A node
	 * with a right child is replaced by its in-order successor. The method then walks back up
	 * restoring maxEnd and balance. It returns false and leaves the tree unchanged when no such
	 * node is found.
	 */
	public boolean remove(Interval.HasInterval item) {
		Node parent = null;
		Node node = root;
		// path[i] is true when the search went left from pathNodes[i].
		boolean path[] = new boolean[size + 1];
		Node pathNodes[] = new Node[path.length];
		Node deleteTarget = new Node(item);
		int parentPathIndex = 0;
		while (node != null) {
			pathNodes[parentPathIndex] = node;
			int cmp;
			if ((cmp = deleteTarget.compareTo(node)) < 0) {
				node = node.left;
				path[parentPathIndex] = true;
			} else if (cmp == 0) {
				// When the item compares equal but is not equals, the search continues into the
				// right subtree.
				if (deleteTarget.item.equals(node.item))
					break;
				LOG.error("Attempted removing item from AVL tree that is not 'equals'");
				node = node.right;
				path[parentPathIndex] = false;
			} else {
				node = node.right;
				path[parentPathIndex] = false;
			}
			parentPathIndex++;
		}
		if (node != null) {
			// With no right child, the left subtree, possibly empty, takes the node's place
			// directly.
			if (node.right == null) {
				if (parentPathIndex > 0) {
					Node fromTree = pathNodes[parentPathIndex - 1];
					if (path[parentPathIndex - 1])
						fromTree.left = node.left;
					else
						fromTree.right = node.left;
				} else {
					root = node.left;
				}
			} else {
				Node nextLowest = node.right;
				// The right child is itself the successor, so it adopts the left subtree and
				// balance and takes the node's place. Its path slot records a right turn, because
				// that side lost a node.
				if (nextLowest.left == null) {
					nextLowest.left = node.left;
					nextLowest.balance = node.balance;
					if (parentPathIndex > 0) {
						Node fromTree = pathNodes[parentPathIndex - 1];
						if (path[parentPathIndex - 1])
							fromTree.left = nextLowest;
						else
							fromTree.right = nextLowest;
					} else {
						root = nextLowest;
					}
					pathNodes[parentPathIndex] = nextLowest;
					path[parentPathIndex++] = false;
				} else {
					// General case: descend to the leftmost node of the right subtree, recording
					// left turns, and splice it out by giving its parent its right child. Then
					// move it into the removed node's place with that node's children and balance.
					Node prothree = node;
					parent = node;
					int idx = parentPathIndex++;
					for (; nextLowest.left != null; nextLowest = nextLowest.left) {
						parent = nextLowest;
						path[parentPathIndex] = true;
						pathNodes[parentPathIndex++] = nextLowest;
					}

					parent.left = nextLowest.right;
					nextLowest.left = prothree.left;
					nextLowest.right = prothree.right;
					nextLowest.balance = prothree.balance;
					if (idx > 0) {
						Node fromTree = pathNodes[idx - 1];
						if (path[idx - 1])
							fromTree.left = nextLowest;
						else
							fromTree.right = nextLowest;
					} else {
						root = nextLowest;
					}
					// The successor now sits at index idx. The height loss is on its right side,
					// where the recorded left turns continue down.
					path[idx] = false;
					pathNodes[idx] = nextLowest;
				}
			}
			// Bottom-up again, so each parent reads its children's values without the removed
			// item.
			for (int index = parentPathIndex - 1; index >= 0; index--)
				pathNodes[index].updateLargestEndValue();

			// Walks up the path, where a height loss on the left raises balance. Reaching ±1 from
			// 0 means the height is unchanged, so the walk stops. Reaching 0 means the subtree
			// shrank, so the parent must be adjusted. Reaching ±2 needs a rotation.
			for (int index = parentPathIndex - 1; index >= 0; index--) {
				Node current = pathNodes[index];
				if (path[index]) {
					current.balance++;
					if (current.balance == 1)
						break;
					if (current.balance == 2) {
						TreeMetrics.rebalanceCount++;
						Node sibling = current.right;
						// The sibling leans the other way, so a double rotation brings its inner
						// child up. That always lowers the subtree height, so the walk continues.
						if (sibling.balance == -1) {
							Node grandChild = sibling.left;
							sibling.left = grandChild.right;
							grandChild.right = sibling;
							current.right = grandChild.left;
							grandChild.left = current;
							if (grandChild.balance == 1) {
								sibling.balance = 0;
								current.balance = -1;
							} else if (grandChild.balance == 0) {
								current.balance = 0;
								sibling.balance = 0;
							} else {
								sibling.balance = 1;
								current.balance = 0;
							}
							grandChild.balance = 0;
							if (index == 0)
								root = grandChild;
							else {
								Node fromTreex = pathNodes[index - 1];
								if (path[index - 1])
									fromTreex.left = grandChild;
								else
									fromTreex.right = grandChild;
							}
							current.updateLargestEndValue();
							sibling.updateLargestEndValue();
							grandChild.updateLargestEndValue();
							if (index > 0)
								pathNodes[index - 1].updateLargestEndValue();
						} else {
							// Single rotation making the sibling the subtree root. The node above
							// gets its new child, then maxEnd is refreshed from the bottom up.
							current.right = sibling.left;
							sibling.left = current;
							if (index == 0)
								root = sibling;
							else {
								Node fromTreex = pathNodes[index - 1];
								if (path[index - 1])
									fromTreex.left = sibling;
								else
									fromTreex.right = sibling;
							}
							current.updateLargestEndValue();
							sibling.updateLargestEndValue();
							if (index > 0)
								pathNodes[index - 1].updateLargestEndValue();
							// A balanced sibling leaves the subtree height unchanged after the
							// rotation, so the walk stops. Otherwise the height dropped and the
							// walk continues.
							if (sibling.balance == 0) {
								sibling.balance = -1;
								current.balance = 1;
								break;
							}
							current.balance = 0;
							sibling.balance = 0;
						}
					}
				} else {
					// Mirror image of the branch above, for a height loss on the right side.
					current.balance--;
					if (current.balance == -1)
						break;
					if (current.balance == -2) {
						TreeMetrics.rebalanceCount++;
						Node sibling = current.left;
						if (sibling.balance == 1) {
							Node grandChild = sibling.right;
							sibling.right = grandChild.left;
							grandChild.left = sibling;
							current.left = grandChild.right;
							grandChild.right = current;
							if (grandChild.balance == -1) {
								sibling.balance = 0;
								current.balance = 1;
							} else if (grandChild.balance == 0) {
								current.balance = 0;
								sibling.balance = 0;
							} else {
								sibling.balance = -1;
								current.balance = 0;
							}
							grandChild.balance = 0;
							if (index == 0)
								root = grandChild;
							else {
								Node fromTreex = pathNodes[index - 1];
								if (path[index - 1])
									fromTreex.left = grandChild;
								else
									fromTreex.right = grandChild;
							}
							current.updateLargestEndValue();
							sibling.updateLargestEndValue();
							grandChild.updateLargestEndValue();
							if (index > 0)
								pathNodes[index - 1].updateLargestEndValue();
						} else {
							current.left = sibling.right;
							sibling.right = current;
							if (index == 0)
								root = sibling;
							else {
								Node fromTreex = pathNodes[index - 1];
								if (path[index - 1])
									fromTreex.left = sibling;
								else
									fromTreex.right = sibling;
							}
							current.updateLargestEndValue();
							sibling.updateLargestEndValue();
							if (index > 0)
								pathNodes[index - 1].updateLargestEndValue();
							if (sibling.balance == 0) {
								sibling.balance = 1;
								current.balance = -1;
								break;
							}
							current.balance = 0;
							sibling.balance = 0;
						}
					}
				}
			}

			// Size, dirty and the stored lists change only when a node was actually removed.
			size--;
			dirty = true;
			clearCachedQueries();
			return true;
		} else {
			return false;
		}
	}

    public int size()
    {
        return size;
    }

    /**
     * Empties the tree and resets dirty to false.
     */
    public void clear()
    {
        root = null;
        size = 0;
        dirty = false;
        clearCachedQueries();
    }

    /**
     * Preorder dump with one node per line, indented by one tab per depth level. It prints
     * balance, maxEnd and item, and "null" for missing children.
     */
    public String toString()
    {
        StringBuffer out = new StringBuffer();
        toString(out, root, 0);
        return out.toString();
    }

    /**
     * At each node, checks that the left child compares lower and the right child not lower, and
     * that the heights differ by at most one. It also checks that the stored balance equals right
     * height minus left height, then recurses.
     */
    private boolean checkIntegrity(Node curRoot)
    {
        if(curRoot == null)
            return true;
        boolean leftOK = true;
        boolean rightOK = true;
        if(curRoot.left != null)
            leftOK = curRoot.compareTo(curRoot.left) > 0;
        if(curRoot.right != null)
            rightOK = curRoot.compareTo(curRoot.right) <= 0;
        int subtreeBF = deepestPath(curRoot.right, 0) - deepestPath(curRoot.left, 0);
        return leftOK && rightOK && Math.abs(subtreeBF) <= 1 && curRoot.balance == subtreeBF && (curRoot.left == null || checkIntegrity(curRoot.left)) && (curRoot.right == null || checkIntegrity(curRoot.right));
    }

    /**
     * Returns pathlen plus the number of nodes on the longest downward path from node.
     */
    private int deepestPath(Node node, int pathlen)
    {
        if(node == null)
            return pathlen;
        else
            return Math.max(deepestPath(node.left, pathlen + 1), deepestPath(node.right, pathlen + 1));
    }

    private void getAll(ArrayList list, Node curRoot)
    {
        if(curRoot != null)
        {
            getAll(list, curRoot.left);
            list.add(curRoot.item);
            getAll(list, curRoot.right);
        }
    }

    /**
     * Each node is dequeued twice. The first time (odd state) it is appended, requeued with state
     * raised by one, and one child is queued. The second time (even state) the other child is
     * queued. A node marked 1 queues its right child first, and one marked 3 its left child first.
     */
    private void getAllInTreeOrder(ArrayList list, LinkedList queue)
    {
        while(!queue.isEmpty()) 
        {
            Node node = (Node)queue.getFirst();
            queue.removeFirst();
            if((node.state & 1) == 1)
            {
                list.add(node.item);
                node.state++;
                queue.addLast(node);
                if(node.state < 3)
                {
                    if(node.right != null)
                    {
                        node.right.state = STATE_RIGHT;
                        queue.addLast(node.right);
                    }
                    continue;
                }
                if(node.left != null)
                {
                    node.left.state = STATE_LEFT;
                    queue.addLast(node.left);
                }
                continue;
            }
            if(node.state < 3)
            {
                if(node.left != null)
                {
                    node.left.state = STATE_LEFT;
                    queue.addLast(node.left);
                }
                continue;
            }
            if(node.right != null)
            {
                node.right.state = STATE_RIGHT;
                queue.addLast(node.right);
            }
        }
    }

    /**
     * In-order search with pruning. A subtree is skipped when isEntirelyGreaterThan holds against
     * its maxEnd item's interval. The right subtree is searched only when mightOverlapAfter allows
     * it for the node's item. Matches come out in compareTo order.
     */
    private void getContainedInInterval(ArrayList list, Node node, Interval interval)
    {
        if(node == null || interval.isEntirelyGreaterThan(node.maxEnd.getInterval()))
            return;
        if(node.left != null)
            getContainedInInterval(list, node.left, interval);
        if(interval.contains(node.item.getInterval()))
            list.add(node.item);
        if(node.right != null && interval.mightOverlapAfter(node.item.getInterval()))
            getContainedInInterval(list, node.right, interval);
    }

    /**
     * Same walk and pruning as getContainedInInterval, keeping items whose interval the target is
     * containedBy.
     */
    private void getContainsInterval(ArrayList list, Node node, Interval interval)
    {
        if(node == null || interval.isEntirelyGreaterThan(node.maxEnd.getInterval()))
            return;
        if(node.left != null)
            getContainsInterval(list, node.left, interval);
        if(interval.containedBy(node.item.getInterval()))
            list.add(node.item);
        if(node.right != null && interval.mightOverlapAfter(node.item.getInterval()))
            getContainsInterval(list, node.right, interval);
    }

    /**
     * Same walk and pruning as getContainedInInterval, keeping items whose interval overlaps the
     * target.
     */
    private void getOverlapsInterval(ArrayList list, Node node, Interval interval)
    {
        if(node == null || interval.isEntirelyGreaterThan(node.maxEnd.getInterval()))
            return;
        if(node.left != null)
            getOverlapsInterval(list, node.left, interval);
        if(interval.overlaps(node.item.getInterval()))
            list.add(node.item);
        if(node.right != null && interval.mightOverlapAfter(node.item.getInterval()))
            getOverlapsInterval(list, node.right, interval);
    }

    private void toString(StringBuffer out, Node node, int level)
    {
        out.append('\n');
        for(int i = 0; i < level; i++)
            out.append('\t');

        if(node != null)
        {
            out.append(node);
            toString(out, node.left, level + 1);
            toString(out, node.right, level + 1);
        } else
        {
            out.append("null");
        }
    }

    /**
     * add and remove set this flag, and the constructor and clear reset it. Nothing else in this
     * class reads it.
     */
    public boolean isDirty()
    {
        return dirty;
    }

    public void setDirty(boolean b)
    {
        dirty = b;
    }

    private static final Log LOG = Log.getInstance("AVLIntervalTree");
    protected Node root;
    protected boolean dirty;
    private int size;
    private Interval containsQuery;
    private Interval containedByQuery;
    private Interval overlapQuery;
    private ArrayList allItems;
    private ArrayList itemsInTreeOrder;
    private ArrayList itemsThatContain;
    private ArrayList itemsContainedBy;
    private ArrayList itemsThatOverlap;

}
