package com.amazon.ebook.kindlemembershipservice.request;

import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.interfaces.MemberShipOperationNotifier;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Request to start a membership operation
 */
public final class MemberShipOperationRequest extends MemberShipRequest
{
    private final String asin;

    /**
     * The plan with the lowest priority value among those passed in, picked once at construction.
     */
    private final PlanType planType;

    private final OperationType operationType;

    /**
     * Null when built through the constructor without a notifier.
     */
    private final MemberShipOperationNotifier notifier;

    /**
     * Constructor.
     *
     * @param userId userId
     * @param marketplace marketplace
     * @param operationType operation type
     * @param asin asin
     * @param plans available memberships to acquire the asin
     * @param notifier notifier
     */
    public MemberShipOperationRequest(final String userId, final String marketplace, final OperationType operationType,
                                      final String asin, final List<PlanType> plans, final MemberShipOperationNotifier notifier)
    {
        super(userId, marketplace);

        // An empty plan list is rejected because selectPrimaryPlan reads the first element.
        if (asin == null || plans == null || plans.isEmpty() || notifier == null)
        {
            throw new IllegalArgumentException("one of the required parameters is null");
        }

        this.asin = asin;
        // Reorders the caller's list in place. An unmodifiable list makes List.sort throw
        // UnsupportedOperationException.
        this.planType = selectPrimaryPlan(plans);
        this.operationType = operationType;
        this.notifier = notifier;
    }

    /**
     * Constructor without a notifier
     *
     * @param userId userId
     * @param marketplace marketplace
     * @param operationType operation type
     * @param asin asin
     * @param plans available memberships to acquire the asin
     */
    public MemberShipOperationRequest(final String userId, final String marketplace, final OperationType operationType,
                                      final String asin, final List<PlanType> plans)
    {
        super(userId, marketplace);

        if (asin == null || plans == null || plans.isEmpty())
        {
            throw new IllegalArgumentException("one of the required parameters is null");
        }

        this.asin = asin;
        this.planType = selectPrimaryPlan(plans);
        this.operationType = operationType;
        // Callers of getNotifier must handle null for requests built this way.
        this.notifier = null;
    }

    /**
     * Selects a primary plan
     *
     * @param plans available memberships to acquire the asin
     * @return the selected primary plan to acquire the asin
     */
    private PlanType selectPrimaryPlan(final List<PlanType> plans)
    {
        // Ascending by priority. For example, plans with priorities 3, 1 and 2 end up ordered 1,
        // 2, 3, and the plan with priority 1 is chosen.
        Collections.sort(plans, new Comparator<PlanType>() {
            @Override
            public int compare(PlanType lhs, PlanType rhs) {
                return lhs.getPriority() - rhs.getPriority();
            }
        });

        return plans.get(0);
    }

    public String getAsin()
    {
        return asin;
    }
    
    public PlanType getPlanType()
    {
        return planType;
    }
    
    public OperationType getOperationType()
    {
        return operationType;
    }

    public MemberShipOperationNotifier getNotifier()
    {
        return notifier;
    }

}
